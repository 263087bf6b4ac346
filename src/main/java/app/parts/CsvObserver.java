package app.parts;

import com.garviren.spac_pro.model.Data;
import com.google.gson.GsonBuilder;

import i.P;

import java.net.SocketTimeoutException;

import l.K;
import l.p;

public final class CsvObserver extends f.a.f.a_2<P> {

    final PartsViewModel viewModel;

    CsvObserver(PartsViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    /**
     * The download result is posted to csvData as received, without parsing.
     */
    @Override
    public void c(P result) {
        viewModel.getLoading().a(false);
        viewModel.getCsvData().a(result);
    }

    @Override
    public void a(Throwable e) {
        viewModel.getLoading().a(false);
        // Failure also sets addSuccess to false, the flag the add calls use, so its observers
        // react to a failed export too.
        viewModel.getAddSuccess().a(false);
        if(e instanceof SocketTimeoutException) {
            viewModel.getErrorMessage().a("Connection Timeout");
            return;
        }
        p p = ((p) e);

        K errorBody = p.a();
        P body = errorBody != null ? errorBody.c() : null;

        Data.GeneralResponse message = new GsonBuilder().create()
                .fromJson(body != null ? body.n() : null, Data.GeneralResponse.class);
        viewModel.getErrorMessage().a(message.getMessage());
    }
}
