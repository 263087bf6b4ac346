package app.parts;

import com.garviren.spac_pro.model.Data;
import com.google.gson.GsonBuilder;

import i.P;

import java.net.SocketTimeoutException;

import l.K;
import l.p;

public final class UpdatePartObserver extends f.a.f.a_2<Data.GeneralResponse>{


    final PartsViewModel viewModel;

    UpdatePartObserver(PartsViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    /**
     * Update results use their own updateSuccess flag, separate from addSuccess.
     */
    @Override
    public void c(Data.GeneralResponse result) {
        viewModel.getLoading().a(false);
        viewModel.getUpdateSuccess().a(true);
    }

    @Override
    public void a(Throwable e) {
        viewModel.getLoading().a(false);
        // Set to false before the timeout check, so every failure reports a failed update, with or
        // without a server message.
        viewModel.getUpdateSuccess().a(false);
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
