package app.parts;

import com.garviren.spac_pro.model.Data;
import com.google.gson.GsonBuilder;

import io.reactivex.observers.DisposableSingleObserver;

import okhttp3.ResponseBody;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import retrofit2.Response;

public final class UpdatePartObserver extends DisposableSingleObserver<Data.GeneralResponse>{


    final PartsViewModel viewModel;

    UpdatePartObserver(PartsViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    /**
     * Update results use their own updateSuccess flag, separate from addSuccess.
     */
    @Override
    public void onSuccess(Data.GeneralResponse result) {
        viewModel.getLoading().setValue(false);
        viewModel.getUpdateSuccess().setValue(true);
    }

    @Override
    public void onError(Throwable e) {
        viewModel.getLoading().setValue(false);
        // Set to false before the timeout check, so every failure reports a failed update, with or
        // without a server message.
        viewModel.getUpdateSuccess().setValue(false);
        if(e instanceof SocketTimeoutException) {
            viewModel.getErrorMessage().setValue("Connection Timeout");
            return;
        }

        // Without a response, as when the host cannot be reached, there is no body to read.
        Response<?> response = e instanceof HttpException ? ((HttpException) e).response() : null;
        ResponseBody body = response != null ? response.errorBody() : null;

        Data.GeneralResponse message = new GsonBuilder().create()
                .fromJson(PartsViewModel.errorJson(body), Data.GeneralResponse.class);
        // Without a JSON object in the body (no response, an empty body, a gateway's error page) the
        // failure's own message stands in: for an HTTP error, its status line.
        viewModel.getErrorMessage().setValue(message != null ? message.getMessage() : e.getMessage());
    }
}
