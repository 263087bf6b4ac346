package app.parts;

import com.garviren.spac_pro.model.Data;
import com.google.gson.GsonBuilder;

import i.P;

import java.net.SocketTimeoutException;

import l.K;
import l.p;

public final class PartsObserver extends f.a.f.a_2<Data.PartsResponse> {

    final PartsViewModel viewModel;

    PartsObserver(PartsViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    /**
     * noData is set to true whenever a part arrives; it goes false only on the empty message
     * below.
     */
    @Override
    public void c(Data.PartsResponse result) {
        viewModel.getLoading().a(false);
        viewModel.getPartData().a(result.getData());
        viewModel.getNoData().a(true);
    }

    @Override
    public void a(Throwable e) {
        viewModel.getLoading().a(false);
        if(e instanceof SocketTimeoutException) {
            viewModel.getErrorMessage().a("Connection Timeout");
            return;
        }
        p p = ((p) e);

        K errorBody = p.a();
        P body = errorBody != null ? errorBody.c() : null;

        Data.PartsResponse message = new GsonBuilder().create()
                .fromJson(body != null ? body.n() : null, Data.PartsResponse.class);
        // An unknown part comes back as an error with this message; it is not shown as an error.
        if("No data available.".equals(message.getMessage())){
            // False here marks an unknown part; partData keeps whatever it held, and other errors
            // leave noData as it was.
            viewModel.getNoData().a(false);
        }else{
            viewModel.getErrorMessage().a(message.getMessage());
        }
    }
}
