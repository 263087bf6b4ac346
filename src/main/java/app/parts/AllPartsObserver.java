package app.parts;

import com.garviren.spac_pro.model.Data;
import com.google.gson.GsonBuilder;

import io.reactivex.observers.DisposableSingleObserver;

import okhttp3.ResponseBody;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import retrofit2.Response;

public final class AllPartsObserver extends DisposableSingleObserver<Data.AllPartsResponse> {

    final PartsViewModel viewModel;

    AllPartsObserver(PartsViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    /**
     * Publishes the received list to partsList after clearing loading; no success flag is touched.
     */
    @Override
    public void onSuccess(Data.AllPartsResponse result) {
        viewModel.getLoading().setValue(false);
        viewModel.getPartsList().setValue(result.getData());
    }

    @Override
    public void onError(Throwable e) {
        viewModel.getLoading().setValue(false);
        if(e instanceof SocketTimeoutException) {
            viewModel.getErrorMessage().setValue("Connection Timeout");
            return;
        }

        // Without a response, as when the host cannot be reached, there is no body to read.
        Response<?> response = e instanceof HttpException ? ((HttpException) e).response() : null;
        ResponseBody body = response != null ? response.errorBody() : null;

        // The error body is read with the list response type only to get its message field.
        Data.AllPartsResponse message = new GsonBuilder().create()
                .fromJson(PartsViewModel.errorJson(body), Data.AllPartsResponse.class);
        // Without a JSON object in the body (no response, an empty body, a gateway's error page) the
        // failure's own message stands in: for an HTTP error, its status line.
        viewModel.getErrorMessage().setValue(message != null ? message.getMessage() : e.getMessage());

    }
}
