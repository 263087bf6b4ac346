package app.parts;

import android.annotation.SuppressLint;

import androidx.lifecycle.s;

import com.garviren.spac_pro.base.BaseViewModel;
import com.garviren.spac_pro.model.Data;

import d.b.a.api.PartsService;

import f.a.o;

import i.P;

import java.util.List;

/**
 * Runs parts requests and publishes each outcome into its own field, exposed through a getter.
 * Every request sets loading to true first; its observer sets it false on either outcome.
 */
public final class PartsViewModel extends BaseViewModel {

    private final PartsService api;

    /**
     * All requests share this one flag, so if two overlap, the first to finish turns it off while
     * the other is still running.
     */
    private final s<Boolean> loading;

    private final s<Boolean> noData;

    private final s<String> errorMessage;

    private final s<Data.Parts> partData;

    private final s<List<Data.Parts>> partsList;

    private final s<List<Data.Scanned>> scannedList;

    private final s<Boolean> addSuccess;

    private final s<Boolean> updateSuccess;

    private final s<P> csvData;


    /**
     * Nothing is written to these fields here; the first write is loading, when a request starts.
     */
    public PartsViewModel(PartsService api) {
        super();
        this.api = api;
        this.loading = new s<>();
        this.errorMessage = new s<>();
        this.partData = new s<>();
        this.noData = new s<>();
        this.partsList = new s<>();
        this.scannedList = new s<>();
        this.addSuccess = new s<>();
        this.updateSuccess = new s<>();
        this.csvData = new s<>();
    }

    private void fetchParts(String kanbanNo){
        this.loading.a(true);
        // Repeated calls are not cancelled here: each subscribes a fresh observer, and all of them
        // write to the same fields, so the last to finish wins.
        o<Data.PartsResponse> observable = this.api.getPart(kanbanNo).b(f.a.h.e_2.a()).a(f.a.a.b.b_2.a());
        PartsObserver observer = new PartsObserver(this);
        observable.c(observer);
        addDisposable(observer);
    }

    public final void addPart(Data.Parts body) {
        this.loading.a(true);
        o<Data.GeneralResponse> observable = this.api.uploadParts(body).b(f.a.h.e_2.a()).a(f.a.a.b.b_2.a());
        AddPartObserver observer = new AddPartObserver(this);
        observable.c(observer);
        addDisposable(observer);
    }


    public final void addScanned(Data.Scanned body) {
        this.loading.a(true);
        o<Data.GeneralResponse> observable = this.api.uploadScanned(body).b(f.a.h.e_2.a()).a(f.a.a.b.b_2.a());
        AddScannedObserver observer = new AddScannedObserver(this);
        observable.c(observer);
        addDisposable(observer);
    }

    /**
     * The body is handed on as received through csvData; a failure also clears addSuccess.
     */
    @SuppressLint({"StaticFieldLeak"})
    public final void fetchCsv(String id) {
        this.loading.a(true);
        o<P> observable = this.api.downloadExport(id).b(f.a.h.e_2.a()).a(f.a.a.b.b_2.a());
        CsvObserver observer = new CsvObserver(this);
        observable.c(observer);
        addDisposable(observer);
    }

    public final void updatePart(String kanban_no, Data.Parts body) {
        this.loading.a(true);
        o<Data.GeneralResponse> observable = this.api.updatePart(kanban_no, body).b(f.a.h.e_2.a()).a(f.a.a.b.b_2.a());
        UpdatePartObserver observer = new UpdatePartObserver(this);
        observable.c(observer);
        addDisposable(observer);
    }

    /**
     * Public entry to fetchParts; the result lands in partData and noData.
     */
    public final void loadParts(String kanbanNo) {
        this.fetchParts(kanbanNo);
    }

    public final void fetchAllParts() {
        this.loading.a(true);
        o<Data.AllPartsResponse> observable = this.api.getParts().b(f.a.h.e_2.a()).a(f.a.a.b.b_2.a());
        AllPartsObserver observer = new AllPartsObserver(this);
        observable.c(observer);
        addDisposable(observer);
    }

    public final void fetchAllScanned() {
        this.loading.a(true);
        o<Data.AllScannedResponse> observable = this.api.getScanned().b(f.a.h.e_2.a()).a(f.a.a.b.b_2.a());
        AllScannedObserver observer = new AllScannedObserver(this);
        observable.c(observer);
        addDisposable(observer);
    }


    public final s<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final s<P> getCsvData() {
        return this.csvData;
    }

    public final s<Boolean> getAddSuccess() {
        return this.addSuccess;
    }

    public final s<Boolean> getUpdateSuccess() {
        return this.updateSuccess;
    }


    public final s<Boolean> getLoading() {
        return this.loading;
    }

    public final s<Data.Parts> getPartData() {
        return this.partData;
    }


    public final s<List<Data.Parts>> getPartsList() {
        return this.partsList;
    }

    public final s<List<Data.Scanned>> getScannedList() {
        return this.scannedList;
    }

    public final s<Boolean> getNoData() {
        return this.noData;
    }
}
