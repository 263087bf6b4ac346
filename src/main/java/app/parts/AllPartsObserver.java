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
        if (!(e instanceof HttpException)) {
            viewModel.getErrorMessage().setValue(e.getMessage());
            return;
        }
        HttpException p = ((HttpException) e);

        Response<?> errorBody = p.response();
        ResponseBody body = errorBody != null ? errorBody.errorBody() : null;

        // The error body is read with the list response type only to get its message field.
        Data.AllPartsResponse message = new GsonBuilder().create()
                .fromJson(PartsViewModel.errorJson(body), Data.AllPartsResponse.class);
        // A body without a JSON object, such as an empty one or a gateway's error page, gives the
        // status line instead.
        viewModel.getErrorMessage().setValue(message != null ? message.getMessage() : p.getMessage());

    }
}
