/*
 * Runs the production camera scan screen. onCreate builds the WorkflowModel, a CameraController
 * over the graphic overlay, the loading dialog and two beep players. It then wires the close,
 * flash, settings and done buttons and binds LiveData observers, while Koin supplies the parts
 * view model lazily. onResume installs a fresh CameraBarcodeProcessor and moves the workflow to
 * DETECTING, and onPause stops the preview. The observers and click actions are separate package
 * classes that reach this activity's state through the static and instance accessors: the scanning
 * flag, the last barcode and the valid and invalid lists.
 */
package com.garviren.spac_pro.ui.production;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import app.resources.ViewIds;
import app.parts.PartsViewModel;
import app.workflow.ScanState;
import app.workflow.WorkflowModel;
import com.garviren.spac_pro.R;
import com.garviren.spac_pro.base.BaseActivity;
import com.garviren.spac_pro.model.Data;
import com.garviren.spac_pro.utils.camera.CameraController;
import com.garviren.spac_pro.utils.camera.CameraSourcePreview;
import com.garviren.spac_pro.utils.camera.GraphicOverlay;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.Dispatchers;
import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public final class ProductionScanActivity extends BaseActivity {
    /**
     * Filled once in the static block with the reference for the view model property that getVm
     * reads.
     */
    static final KProperty[] $$delegatedProperties;
    /**
     * Created in onCreate and released in onDestroy; the preview is started and stopped on it.
     */
    private CameraController cameraSource;
    /**
     * Shown and dismissed by ScanVisibilityObserver as the view model's loading flag changes.
     */
    private AlertDialog loading;
    private Data.Parts partData;
    private MediaPlayer validTone;
    private MediaPlayer invalidTone;
    /**
     * These lists grow over the screen's whole life. onResume shows their sizes, and the package's
     * classes reach them through the accessors.
     */
    private final ArrayList<Data.BarcodeData> validList = new ArrayList<>();
    private final ArrayList<Data.BarcodeData> invalidList = new ArrayList<>();
    private WorkflowModel workflowModel;
    /**
     * Starts true; package classes can read and change it through isScanning and setScanning.
     */
    private boolean scanning = true;
    private String lastBarcode = "";
    private HashMap viewCache;
    /**
     * Set up in the constructor but resolved only on the first getValue, which happens in
     * bindObservers during onCreate.
     */
    private final Lazy vmLazy$delegate;

    public ProductionScanActivity() {
        this.vmLazy$delegate = ViewModelCompat.viewModel(this, PartsViewModel.class);
    }

    public static final boolean isScanning$p(ProductionScanActivity $this) {
        return $this.scanning;
    }

    public static final void setScanning$p(ProductionScanActivity $this, boolean value) {
        $this.scanning = value;
    }

    public static final ArrayList access$getValidList$p(ProductionScanActivity $this) {
        return $this.validList;
    }

    public static final ArrayList access$getInvalidList$p(ProductionScanActivity $this) {
        return $this.invalidList;
    }

    public static final String getLastBarcode$p(ProductionScanActivity $this) {
        return $this.lastBarcode;
    }

    public static final void setLastBarcode$p(ProductionScanActivity $this, String value) {
        $this.lastBarcode = value;
    }

    public static final AlertDialog access$getLoading$p(ProductionScanActivity $this) {
        return $this.loading;
    }

    public static final CameraController getCameraSource$p(ProductionScanActivity $this) {
        return $this.cameraSource;
    }

    public static final void setPartData$p(ProductionScanActivity $this, Data.Parts value) {
        $this.partData = value;
    }

    public static final Data.Parts getPartData$p(ProductionScanActivity $this) {
        return $this.partData;
    }

    /**
     * Returns the same PartsViewModel on every call, because the Lazy resolves it only once.
     */
    private final PartsViewModel getVm() {
        Lazy lazy = this.vmLazy$delegate;
        KProperty property = $$delegatedProperties[0];
        return (PartsViewModel) lazy.getValue();
    }

    /**
     * Registers six observers tied to this activity's lifecycle, so they get updates only while it
     * is started and are removed when it is destroyed. It needs workflowModel, which is why it
     * runs at the end of onCreate.
     */
    private final void bindObservers() {
        this.getVm().getLoading().observe(this, new ScanVisibilityObserver(this));
        this.getVm().getErrorMessage().observe(this, new ErrorMessageObserver(this));
        this.getVm().getPartData().observe(this, new PartObserver(this));
        this.getVm().getNoData().observe(this, new KanbanValidityObserver(this));
        this.workflowModel.getWorkflowState().observe(this, new ScanModeObserver(this));
        this.workflowModel.getDetectedBarcodes().observe(this, new ProductionBarcodeObserver(this));
    }

    private final void startCameraPreview() {
        // The live flag keeps a preview that is already running from being started a second time.
        if (!this.workflowModel.isCameraLive()) {
            try {
                this.workflowModel.markCameraLive();
                CameraSourcePreview preview = (CameraSourcePreview) this._$_findCachedViewById(ViewIds.camera_preview);
                preview.start(this.cameraSource);
            } catch (IOException e) {
                // The preview could not start, so the camera is released.
                this.cameraSource.release();
            }
        }

    }

    private final void stopCameraPreview() {
        // Only a live preview is stopped. Clearing the flag also makes CameraBarcodeProcessor skip
        // drawing and publishing, and the flash button is reset to unselected.
        if (this.workflowModel.isCameraLive()) {
            this.workflowModel.markCameraFrozen();
            ImageView flashButton = (ImageView) this._$_findCachedViewById(ViewIds.flash_button);
            flashButton.setSelected(false);
            ((CameraSourcePreview) this._$_findCachedViewById(ViewIds.camera_preview)).stop();
        }

    }

    /**
     * Same lazy view cache as in ProductionResult: a null lookup is stored but searched again on
     * the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    // Accessors under the names that the observers of this package call.
    public static final void setScanning(ProductionScanActivity $this, boolean value) {
        setScanning$p($this, value);
    }

    public static final void setPartData(ProductionScanActivity $this, Data.Parts value) {
        setPartData$p($this, value);
    }

    public static final ArrayList getValidList(ProductionScanActivity $this) {
        return access$getValidList$p($this);
    }

    public static final ArrayList getInvalidList(ProductionScanActivity $this) {
        return access$getInvalidList$p($this);
    }

    public static final MediaPlayer getValidTone(ProductionScanActivity $this) {
        return access$getValidTone$p($this);
    }

    public static final MediaPlayer getInvalidTone(ProductionScanActivity $this) {
        return access$getInvalidTone$p($this);
    }

    public static final void startCameraPreview(ProductionScanActivity $this) {
        access$startCameraPreview($this);
    }

    public static final void stopCameraPreview(ProductionScanActivity $this) {
        access$stopCameraPreview($this);
    }

    // Instance accessors for the observers and Kotlin click actions of this package.
    public final View findCachedView(int id) {
        return this._$_findCachedViewById(id);
    }

    public final boolean isScanning() {
        return this.scanning;
    }

    public final String getLastBarcode() {
        return this.lastBarcode;
    }

    public final void setLastBarcode(String value) {
        this.lastBarcode = value;
    }

    public final PartsViewModel getViewModel() {
        return this.getVm();
    }

    public final CameraController getCameraSource() {
        return this.cameraSource;
    }

    public final Data.Parts getPartData() {
        return this.partData;
    }

    public final MediaPlayer getValidTone() {
        return this.validTone;
    }

    public final MediaPlayer getInvalidTone() {
        return this.invalidTone;
    }

    public final ArrayList<Data.BarcodeData> getValidList() {
        return this.validList;
    }

    public final ArrayList<Data.BarcodeData> getInvalidList() {
        return this.invalidList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_production_scan);
        // ViewModelProviders scopes the WorkflowModel to this activity, so it outlives
        // configuration changes, and onResume hands this same instance to each
        // CameraBarcodeProcessor.
        ViewModel model = ViewModelProviders.of(this).get(WorkflowModel.class);
        this.workflowModel = (WorkflowModel) model;
        GraphicOverlay overlay = (GraphicOverlay) this._$_findCachedViewById(ViewIds.camera_preview_graphic_overlay);
        this.cameraSource = new CameraController(overlay);
        this.loading = createLoadingDialog((Context) this);
        // Both players are created once here and released in onDestroy.
        MediaPlayer player = MediaPlayer.create(this, R.raw.beep);
        this.validTone = player;
        player = MediaPlayer.create(this, R.raw.wrongbeep);
        this.invalidTone = player;
        // The workflow begins in PRODUCTION_KANBAN, and onResume, which runs after onCreate,
        // switches it to DETECTING.
        this.workflowModel.setWorkflowState(ScanState.PRODUCTION_KANBAN);
        ImageView button = (ImageView) this._$_findCachedViewById(ViewIds.close_button);
        // Each click action runs on the main dispatcher and is given this activity.
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(button, Dispatchers.getMain(), new ProductionBackClick(this));
        button = (ImageView) this._$_findCachedViewById(ViewIds.flash_button);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(button, Dispatchers.getMain(), new ProductionFlashClick(this));
        button = (ImageView) this._$_findCachedViewById(ViewIds.settings_button);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(button, Dispatchers.getMain(), new ProductionSettingsClick(this));
        TextView doneButton = (TextView) this._$_findCachedViewById(ViewIds.btn_done_scan);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(doneButton, Dispatchers.getMain(), new ProductionResultOpenClick(this));
        // Observers are bound last, once every field set above holds its value.
        this.bindObservers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the camera controller and the native resources held by both MediaPlayers.
        this.cameraSource.release();
        this.validTone.release();
        this.invalidTone.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The preview stops whenever the screen leaves the foreground. onResume does not start it
        // again, so that is left to callers of startCameraPreview.
        this.stopCameraPreview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marking the camera frozen here lets the live check in startCameraPreview pass, so a
        // later start actually opens the preview.
        this.workflowModel.markCameraFrozen();
        ImageView settingsButton = (ImageView) this._$_findCachedViewById(ViewIds.settings_button);
        settingsButton.setEnabled(true);
        // Every resume installs a new processor, each with its own barcode detector, tied to the
        // same workflow model.
        this.cameraSource.setFrameProcessor(new CameraBarcodeProcessor(this.workflowModel));
        this.workflowModel.setWorkflowState(ScanState.DETECTING);
        TextView countView = (TextView) this._$_findCachedViewById(ViewIds.tv_valid);
        // The counts are rebuilt from the list sizes, so scans added before a pause still show.
        // With 3 valid and 1 invalid entries, title_valid and title_invalid are formatted with "3"
        // and "1".
        countView.setText(this.getString(R.string.title_valid, String.valueOf(this.validList.size())));
        countView = (TextView) this._$_findCachedViewById(ViewIds.tv_invalid);
        countView.setText(this.getString(R.string.title_invalid, String.valueOf(this.invalidList.size())));
    }

    public static final void access$startCameraPreview(ProductionScanActivity $this) {
        $this.startCameraPreview();
    }

    public static final void access$stopCameraPreview(ProductionScanActivity $this) {
        $this.stopCameraPreview();
    }

    public static final MediaPlayer access$getInvalidTone$p(ProductionScanActivity $this) {
        return $this.invalidTone;
    }

    public static final MediaPlayer access$getValidTone$p(ProductionScanActivity $this) {
        return $this.validTone;
    }

    public static final PartsViewModel access$getViewModel(ProductionScanActivity $this) {
        return $this.getVm();
    }

    static {
        // Runs once when the class loads and stores the single view model property reference in
        // $$delegatedProperties.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl vmReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProductionScanActivity.class), "vm",
                "getVm()Lcom/garviren/spac_pro/viewmodel/ScanViewModel;");
        Reflection.property1(vmReference);
        properties[0] = vmReference;
        $$delegatedProperties = properties;
    }
}
