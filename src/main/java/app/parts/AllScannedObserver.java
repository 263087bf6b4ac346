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
        HttpException p = ((HttpException) e);

        Response<?> errorBody = p.response();
        ResponseBody body = errorBody != null ? errorBody.errorBody() : null;

        Data.AllScannedResponse message = new GsonBuilder().create()
                .fromJson(body != null ? body.charStream() : null, Data.AllScannedResponse.class);
        viewModel.getErrorMessage().setValue(message.getMessage());

    }
}
