package app.parts;

import com.garviren.spac_pro.model.Data;
import com.google.gson.GsonBuilder;

import io.reactivex.observers.DisposableSingleObserver;

import okhttp3.ResponseBody;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import retrofit2.Response;

public final class AddPartObserver extends DisposableSingleObserver<Data.GeneralResponse> {

    final PartsViewModel viewModel;


    AddPartObserver(PartsViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    /**
     * Clears loading, then signals a successful add; the response itself is not read.
     */
    @Override
    public void onSuccess(Data.GeneralResponse result) {
        viewModel.getLoading().setValue(false);
        viewModel.getAddSuccess().setValue(true);
    }

    @Override
    public void onError(Throwable e) {
        // Both flags are set before the error type is checked, so every failure reports a failed
        // add.
        viewModel.getLoading().setValue(false);
        viewModel.getAddSuccess().setValue(false);
        // A timeout has no response body, so a fixed message is set and the parsing below is
        // skipped.
        if(e instanceof SocketTimeoutException) {
            viewModel.getErrorMessage().setValue("Connection Timeout");
            return;
        }
        // Without a response, as when the host cannot be reached, there is no body to read.
        Response<?> response = e instanceof HttpException ? ((HttpException) e).response() : null;
        ResponseBody body = response != null ? response.errorBody() : null;

        // The server puts its error message into the body of the failed response.
        Data.GeneralResponse message = new GsonBuilder().create()
                .fromJson(PartsViewModel.errorJson(body), Data.GeneralResponse.class);
        // Without a JSON object in the body (no response, an empty body, a gateway's error page) the
        // failure's own message stands in: for an HTTP error, its status line.
        viewModel.getErrorMessage().setValue(message != null ? message.getMessage() : e.getMessage());
    }
}
