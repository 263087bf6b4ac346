package app.parts;

import com.garviren.spac_pro.model.Data;
import com.google.gson.GsonBuilder;

import i.P;

import java.net.SocketTimeoutException;

import l.K;
import l.p;

public final class AddScannedObserver extends f.a.f.a_2<Data.GeneralResponse> {

    final PartsViewModel viewModel;


    AddScannedObserver(PartsViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void c(Data.GeneralResponse result) {
        // Uses the same addSuccess flag as part uploads, so its observers cannot tell the two
        // apart.
        viewModel.getLoading().a(false);
        viewModel.getAddSuccess().a(true);
    }

    @Override
    public void a(Throwable e) {
        // Set before the error type is checked, so every failure clears loading and reports a
        // failed add.
        viewModel.getLoading().a(false);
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
