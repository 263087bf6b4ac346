package app.parts;

import com.garviren.spac_pro.model.Data;
import com.google.gson.GsonBuilder;

import i.P;

import java.net.SocketTimeoutException;

import l.K;
import l.p;

public final class AddPartObserver extends f.a.f.a_2<Data.GeneralResponse> {

    final PartsViewModel viewModel;


    AddPartObserver(PartsViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    /**
     * Clears loading, then signals a successful add; the response itself is not read.
     */
    @Override
    public void c(Data.GeneralResponse result) {
        viewModel.getLoading().a(false);
        viewModel.getAddSuccess().a(true);
    }

    @Override
    public void a(Throwable e) {
        // Both flags are set before the error type is checked, so every failure reports a failed
        // add.
        viewModel.getLoading().a(false);
        viewModel.getAddSuccess().a(false);
        // A timeout has no response body, so a fixed message is set and the parsing below is
        // skipped.
        if(e instanceof SocketTimeoutException) {
            viewModel.getErrorMessage().a("Connection Timeout");
            return;
        }
        p p = ((p) e);
        K errorBody = p.a();
        P body = errorBody != null ? errorBody.c() : null;

        // The server puts its error message into the body of the failed response.
        Data.GeneralResponse message = new GsonBuilder().create()
                .fromJson(body != null ? body.n() : null, Data.GeneralResponse.class);
        viewModel.getErrorMessage().a(message.getMessage());
    }
}
