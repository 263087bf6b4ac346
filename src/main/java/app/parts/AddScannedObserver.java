package app.parts;

import com.garviren.spac_pro.model.Data;
import com.google.gson.GsonBuilder;

import io.reactivex.observers.DisposableSingleObserver;

import okhttp3.ResponseBody;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import retrofit2.Response;

public final class AddScannedObserver extends DisposableSingleObserver<Data.GeneralResponse> {

    final PartsViewModel viewModel;


    AddScannedObserver(PartsViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Data.GeneralResponse result) {
        // Uses the same addSuccess flag as part uploads, so its observers cannot tell the two
        // apart.
        viewModel.getLoading().setValue(false);
        viewModel.getAddSuccess().setValue(true);
    }

    @Override
    public void onError(Throwable e) {
        // Set before the error type is checked, so every failure clears loading and reports a
        // failed add.
        viewModel.getLoading().setValue(false);
        viewModel.getAddSuccess().setValue(false);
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
