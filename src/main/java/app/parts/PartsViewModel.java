/*
 * Starts the parts service's network calls and publishes their outcomes through live-data fields
 * that screens observe. Each request method sets loading to true, runs the call on the IO
 * scheduler, delivers it on the main thread to its own observer, and passes that observer to
 * addDisposable. The observers write back through the getters: they clear loading and then set a
 * result, a success flag or an error message. The observers share errorJson to pull the server's
 * message out of a failed response body.
 */
package app.parts;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.garviren.spac_pro.base.BaseViewModel;
import com.garviren.spac_pro.model.Data;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import d.b.a.api.PartsService;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import java.util.List;

public final class PartsViewModel extends BaseViewModel {

    private final PartsService api;

    /**
     * True while a request is in flight. It is set when a request starts and cleared by that
     * request's observer, on success or on error.
     */
    private final MutableLiveData<Boolean> loading;

    /**
     * The part lookup sets this to true on success. It sets it to false when the server answers
     * with its no-data message, so false means the kanban number matched no part.
     */
    private final MutableLiveData<Boolean> noData;

    /**
     * Failure text for any request: a fixed timeout text, the server's message, or the exception's
     * own message.
     */
    private final MutableLiveData<String> errorMessage;

    private final MutableLiveData<Data.Parts> partData;

    private final MutableLiveData<List<Data.Parts>> partsList;

    private final MutableLiveData<List<Data.Scanned>> scannedList;

    /**
     * Set by the add-part and add-scanned observers; the CSV observer also sets it to false when
     * the export fails.
     */
    private final MutableLiveData<Boolean> addSuccess;

    private final MutableLiveData<Boolean> updateSuccess;

    /**
     * The export download's response body, passed on as it came from the service.
     */
    private final MutableLiveData<ResponseBody> csvData;


    public PartsViewModel(PartsService api) {
        super();
        this.api = api;
        this.loading = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        this.partData = new MutableLiveData<>();
        this.noData = new MutableLiveData<>();
        this.partsList = new MutableLiveData<>();
        this.scannedList = new MutableLiveData<>();
        this.addSuccess = new MutableLiveData<>();
        this.updateSuccess = new MutableLiveData<>();
        this.csvData = new MutableLiveData<>();
    }

    /**
     * Reached only through loadParts; results arrive through partData, noData or errorMessage.
     */
    private void fetchParts(String kanbanNo){
        this.loading.setValue(true);
        // subscribeOn moves the request off the main thread; observeOn brings the callbacks back
        // to the main thread, which LiveData's setValue in the observers requires.
        Single<Data.PartsResponse> observable = this.api.getPart(kanbanNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        PartsObserver observer = new PartsObserver(this);
        observable.subscribeWith(observer);
        // The observer is itself a Disposable; it is handed to the base view model's addDisposable
        // so that the subscription can be cancelled from there.
        addDisposable(observer);
    }

    public final void addPart(Data.Parts body) {
        this.loading.setValue(true);
        Single<Data.GeneralResponse> observable = this.api.uploadParts(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        AddPartObserver observer = new AddPartObserver(this);
        observable.subscribeWith(observer);
        addDisposable(observer);
    }


    public final void addScanned(Data.Scanned body) {
        this.loading.setValue(true);
        Single<Data.GeneralResponse> observable = this.api.uploadScanned(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        AddScannedObserver observer = new AddScannedObserver(this);
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    @SuppressLint({"StaticFieldLeak"})
    public final void fetchCsv(String id) {
        this.loading.setValue(true);
        Single<ResponseBody> observable = this.api.downloadExport(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        CsvObserver observer = new CsvObserver(this);
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    /**
     * Unlike the add calls, the outcome is reported through updateSuccess.
     */
    public final void updatePart(String kanban_no, Data.Parts body) {
        this.loading.setValue(true);
        Single<Data.GeneralResponse> observable = this.api.updatePart(kanban_no, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        UpdatePartObserver observer = new UpdatePartObserver(this);
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    public final void loadParts(String kanbanNo) {
        this.fetchParts(kanbanNo);
    }

    public final void fetchAllParts() {
        this.loading.setValue(true);
        Single<Data.AllPartsResponse> observable = this.api.getParts().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        AllPartsObserver observer = new AllPartsObserver(this);
        observable.subscribeWith(observer);
        addDisposable(observer);
    }

    public final void fetchAllScanned() {
        this.loading.setValue(true);
        Single<Data.AllScannedResponse> observable = this.api.getScanned().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        AllScannedObserver observer = new AllScannedObserver(this);
        observable.subscribeWith(observer);
        addDisposable(observer);
    }


    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final MutableLiveData<ResponseBody> getCsvData() {
        return this.csvData;
    }

    public final MutableLiveData<Boolean> getAddSuccess() {
        return this.addSuccess;
    }

    public final MutableLiveData<Boolean> getUpdateSuccess() {
        return this.updateSuccess;
    }


    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final MutableLiveData<Data.Parts> getPartData() {
        return this.partData;
    }


    public final MutableLiveData<List<Data.Parts>> getPartsList() {
        return this.partsList;
    }

    public final MutableLiveData<List<Data.Scanned>> getScannedList() {
        return this.scannedList;
    }

    public final MutableLiveData<Boolean> getNoData() {
        return this.noData;
    }

    /**
     * The JSON object of a failed response's body, from which the observers read the server's
     * message; a missing or empty body, or one that is no JSON object, gives JSON null.
     */
    static JsonElement errorJson(ResponseBody body) {
        try {
            // A null body, where there was no response to read, maps straight to JSON null without
            // parsing.
            JsonElement json = body != null ? JsonParser.parseReader(body.charStream()) : JsonNull.INSTANCE;
            // Arrays and bare values also become JSON null, so Gson's fromJson in the observers
            // returns null and they fall back to the exception's message; for example, a body of
            // [1] ends as e.getMessage().
            return json.isJsonObject() ? json : JsonNull.INSTANCE;
        } catch (JsonParseException notJson) {
            // Malformed text, or a failure while reading the stream, surfaces as a
            // JsonParseException subtype and also ends as JSON null.
            return JsonNull.INSTANCE;
        }
    }
}
