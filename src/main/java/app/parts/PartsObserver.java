package app.parts;

import com.garviren.spac_pro.model.Data;
import com.google.gson.GsonBuilder;

import io.reactivex.observers.DisposableSingleObserver;

import okhttp3.ResponseBody;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import retrofit2.Response;

public final class PartsObserver extends DisposableSingleObserver<Data.PartsResponse> {

    final PartsViewModel viewModel;

    PartsObserver(PartsViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    /**
     * noData is set to true whenever a part arrives; it goes false only on the empty message
     * below.
     */
    @Override
    public void onSuccess(Data.PartsResponse result) {
        viewModel.getLoading().setValue(false);
        viewModel.getPartData().setValue(result.getData());
        viewModel.getNoData().setValue(true);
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

        Data.PartsResponse message = new GsonBuilder().create()
                .fromJson(PartsViewModel.errorJson(body), Data.PartsResponse.class);
        // Without a JSON object in the body (no response, an empty body, a gateway's error page) the
        // failure's own message stands in: for an HTTP error, its status line.
        if (message == null) {
            viewModel.getErrorMessage().setValue(e.getMessage());
            return;
        }
        // An unknown part comes back as an error with this message; it is not shown as an error.
        if("No data available.".equals(message.getMessage())){
            // False here marks an unknown part; partData keeps whatever it held, and other errors
            // leave noData as it was.
            viewModel.getNoData().setValue(false);
        }else{
            viewModel.getErrorMessage().setValue(message.getMessage());
        }
    }
}
