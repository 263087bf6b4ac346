package app.parts;

import com.garviren.spac_pro.model.Data;
import com.google.gson.GsonBuilder;

import io.reactivex.observers.DisposableSingleObserver;

import okhttp3.ResponseBody;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import retrofit2.Response;

public final class AllScannedObserver extends DisposableSingleObserver<Data.AllScannedResponse> {

    final PartsViewModel viewModel;

    AllScannedObserver(PartsViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    /**
     * Publishes the scanned list after clearing loading; failures leave scannedList unchanged.
     */
    @Override
    public void onSuccess(Data.AllScannedResponse result) {
        viewModel.getLoading().setValue(false);
        viewModel.getScannedList().setValue(result.getData());
    }

    @Override
    public void onError(Throwable e) {
        viewModel.getLoading().setValue(false);
        // A timeout gets a fixed message; any other error takes the message from the server's JSON
        // error body.
        if(e instanceof SocketTimeoutException) {
            viewModel.getErrorMessage().setValue("Connection Timeout");
            return;
        }

        // Without a response, as when the host cannot be reached, there is no body to read.
        Response<?> response = e instanceof HttpException ? ((HttpException) e).response() : null;
        ResponseBody body = response != null ? response.errorBody() : null;

        Data.AllScannedResponse message = new GsonBuilder().create()
                .fromJson(PartsViewModel.errorJson(body), Data.AllScannedResponse.class);
        // Without a JSON object in the body (no response, an empty body, a gateway's error page) the
        // failure's own message stands in: for an HTTP error, its status line.
        viewModel.getErrorMessage().setValue(message != null ? message.getMessage() : e.getMessage());

    }
}
