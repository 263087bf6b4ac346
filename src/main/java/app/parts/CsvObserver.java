package app.parts;

import com.garviren.spac_pro.model.Data;
import com.google.gson.GsonBuilder;

import io.reactivex.observers.DisposableSingleObserver;

import okhttp3.ResponseBody;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import retrofit2.Response;

public final class CsvObserver extends DisposableSingleObserver<ResponseBody> {

    final PartsViewModel viewModel;

    CsvObserver(PartsViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    /**
     * The download result is posted to csvData as received, without parsing.
     */
    @Override
    public void onSuccess(ResponseBody result) {
        viewModel.getLoading().setValue(false);
        viewModel.getCsvData().setValue(result);
    }

    @Override
    public void onError(Throwable e) {
        viewModel.getLoading().setValue(false);
        // Failure also sets addSuccess to false, the flag the add calls use, so its observers
        // react to a failed export too.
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
