package app.parts;

import com.garviren.spac_pro.model.Data;
import com.google.gson.GsonBuilder;

import i.P;

import java.net.SocketTimeoutException;

import l.K;
import l.p;

public final class AllScannedObserver extends f.a.f.a_2<Data.AllScannedResponse> {

    final PartsViewModel viewModel;

    AllScannedObserver(PartsViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    /**
     * Publishes the scanned list after clearing loading; failures leave scannedList unchanged.
     */
    @Override
    public void c(Data.AllScannedResponse result) {
        viewModel.getLoading().a(false);
        viewModel.getScannedList().a(result.getData());
    }

    @Override
    public void a(Throwable e) {
        viewModel.getLoading().a(false);
        // A timeout gets a fixed message; any other error takes the message from the server's JSON
        // error body.
        if(e instanceof SocketTimeoutException) {
            viewModel.getErrorMessage().a("Connection Timeout");
            return;
        }
        p p = ((p) e);

        K errorBody = p.a();
        P body = errorBody != null ? errorBody.c() : null;

        Data.AllScannedResponse message = new GsonBuilder().create()
                .fromJson(body != null ? body.n() : null, Data.AllScannedResponse.class);
        viewModel.getErrorMessage().a(message.getMessage());

    }
}
