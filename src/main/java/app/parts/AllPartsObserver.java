package app.parts;

import com.garviren.spac_pro.model.Data;
import com.google.gson.GsonBuilder;

import i.P;

import java.net.SocketTimeoutException;

import l.K;
import l.p;

public final class AllPartsObserver extends f.a.f.a_2<Data.AllPartsResponse> {

    final PartsViewModel viewModel;

    AllPartsObserver(PartsViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    /**
     * Publishes the received list to partsList after clearing loading; no success flag is touched.
     */
    @Override
    public void c(Data.AllPartsResponse result) {
        viewModel.getLoading().a(false);
        viewModel.getPartsList().a(result.getData());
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

        // The error body is read with the list response type only to get its message field.
        Data.AllPartsResponse message = new GsonBuilder().create()
                .fromJson(body != null ? body.n() : null, Data.AllPartsResponse.class);
        viewModel.getErrorMessage().a(message.getMessage());

    }
}
