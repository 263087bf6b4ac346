/*
 * Drives a continuous scanning screen that collects distinct barcodes. onCreate builds the
 * workflow model, the camera controller over the graphic overlay, the beep player and the button
 * handlers, then subscribes WorkflowStateObserver and DetectedBarcodeObserver to the model. On
 * every resume, onResume installs a new WarehouseBarcodeProcessor and sets DETECTING; the state
 * observer then starts the preview through startCamera. onPause stops the preview. Other classes
 * in the package reach the private state through the static accessors, which throw
 * UninitializedPropertyAccessException if called before onCreate assigns the field.
 */
package com.garviren.spac_pro.ui.warehouse;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.base.BaseActivity;
import com.garviren.spac_pro.model.BarcodeField;
import com.garviren.spac_pro.utils.camera.CameraController;
import com.garviren.spac_pro.utils.camera.CameraSourcePreview;
import com.garviren.spac_pro.utils.camera.GraphicOverlay;

import app.resources.ViewIds;
import app.barcode.scan.CameraUtils;
import app.workflow.ScanState;
import app.workflow.WorkflowModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public final class WarehouseScanActivity extends BaseActivity {
    /**
     * Created in onCreate over the graphic overlay. Its frame processor is replaced on each
     * resume, and it is released in onDestroy or when the preview fails to start.
     */
    private CameraController cameraSource;
    /**
     * Comes from ViewModelProviders, so it is kept across configuration changes. Its camera-live
     * flag gates startCamera, stopCamera and frame drawing.
     */
    private WorkflowModel workflowModel;
    private AlertDialog helper;
    /**
     * Beep played by DetectedBarcodeObserver for each new barcode; released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Maps a view id to its View; created on the first findViewCached call.
     */
    private HashMap viewCache;
    /**
     * The distinct barcodes scanned on this screen; the count label shows its size. It belongs to
     * the activity rather than the ViewModel, so each new activity instance starts with an empty
     * list.
     */
    private final ArrayList<BarcodeField> scannedFields = new ArrayList<>();

    // Accessors for other classes in this package.
    public static final ArrayList getScannedFields(WarehouseScanActivity activity) {
        return activity.scannedFields;
    }

    public static final CameraController getCameraSource(WarehouseScanActivity activity) {
        CameraController cameraController = activity.cameraSource;
        if (cameraController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraSource");
            throw null;
        }
        return cameraController;
    }

    public static final MediaPlayer getMediaPlayer(WarehouseScanActivity activity) {
        MediaPlayer player = activity.mediaPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mp");
            throw null;
        }
        return player;
    }

    public static final WorkflowModel getWorkflowModel(WarehouseScanActivity activity) {
        WorkflowModel model = activity.workflowModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wfm");
            throw null;
        }
        return model;
    }

    public static final void startCamera(WarehouseScanActivity activity) {
        activity.startCamera();
    }

    public static final void stopCamera(WarehouseScanActivity activity) {
        activity.stopCamera();
    }

    /**
     * Runs once, as the last step of onCreate, after every field the observers read has been
     * assigned.
     */
    private final void observeWorkflow() {
        WorkflowModel model = this.workflowModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wfm");
            throw null;
        }
        // Both observers are tied to this activity's lifecycle: LiveData delivers values only
        // while the activity is started and removes the observers when it is destroyed.
        model.getWorkflowState().observe(this, new WorkflowStateObserver(this));
        WorkflowModel barcodeModel = this.workflowModel;
        if (barcodeModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wfm");
            throw null;
        }
        barcodeModel.getDetectedBarcodes().observe(this, new DetectedBarcodeObserver(this));
    }

    private final void startCamera() {
        WorkflowModel model = this.workflowModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wfm");
            throw null;
        }
        // Returns early when the camera is already live, so repeated DETECTING or CONFIRMING
        // states do not restart the preview.
        if (!model.isCameraLive()) {
            try {
                WorkflowModel liveModel = this.workflowModel;
                if (liveModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wfm");
                    throw null;
                }
                // The camera is marked live before the preview is started.
                liveModel.markCameraLive();
                CameraSourcePreview cameraSourcePreview = (CameraSourcePreview) findViewCached(ViewIds.camera_preview);
                CameraController cameraController = this.cameraSource;
                if (cameraController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraSource");
                    throw null;
                }
                cameraSourcePreview.start(cameraController);
            } catch (IOException e) {
                // If the preview throws IOException on start, the controller is released and the
                // exception is not rethrown.
                CameraController cameraController2 = this.cameraSource;
                if (cameraController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraSource");
                    throw null;
                }
                cameraController2.release();
            }
        }
    }

    private final void stopCamera() {
        WorkflowModel model = this.workflowModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wfm");
            throw null;
        }
        // Acts only while the camera is live, so a second call does nothing.
        if (model.isCameraLive()) {
            WorkflowModel frozenModel = this.workflowModel;
            if (frozenModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wfm");
                throw null;
            }
            // Once the camera is frozen, drawResults skips frames still in flight; the flash
            // button is then shown unselected and the preview is stopped.
            frozenModel.markCameraFrozen();
            ImageView imageView = (ImageView) findViewCached(ViewIds.flash_button);
            Intrinsics.checkNotNullExpressionValue(imageView, "flash_button");
            imageView.setSelected(false);
            ((CameraSourcePreview) findViewCached(ViewIds.camera_preview)).stop();
        }
    }

    // Looks up views by id once and caches them.
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A stored null looks the same as a miss, so an id missing from the layout is looked up
        // again on each call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View found = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), found);
        return found;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_warehouse_scan);
        // The model is assigned first because every accessor, the observers and the processor read
        // it.
        ViewModel viewModel = ViewModelProviders.of(this).get(WorkflowModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th\u2026orkflowModel::class.java)");
        this.workflowModel = (WorkflowModel) viewModel;
        GraphicOverlay graphicOverlay = (GraphicOverlay) findViewCached(ViewIds.camera_preview_graphic_overlay);
        Intrinsics.checkNotNullExpressionValue(graphicOverlay, "camera_preview_graphic_overlay");
        this.cameraSource = new CameraController(graphicOverlay);
        // MediaPlayer.create returns null when the sound cannot be prepared, and the check then
        // throws here rather than at the first beep.
        MediaPlayer player = MediaPlayer.create(this, R.raw.beep);
        Intrinsics.checkNotNullExpressionValue(player, "MediaPlayer.create(this, R.raw.beep)");
        this.mediaPlayer = player;
        this.helper = createLoadingDialog((Context) this);
        ImageView imageView = (ImageView) findViewCached(ViewIds.close_button);
        Intrinsics.checkNotNullExpressionValue(imageView, "close_button");
        // Each click builds a new action object for this activity and passes the clicked view to
        // its onClick. The handlers are attached as Anko coroutine click listeners.
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(imageView, (scope, view, continuation) -> { new WarehouseBackPressAction(this).onClick(view); return Unit.INSTANCE; });
        ImageView imageView2 = (ImageView) findViewCached(ViewIds.flash_button);
        Intrinsics.checkNotNullExpressionValue(imageView2, "flash_button");
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(imageView2, (scope, view, continuation) -> { new WarehouseFlashToggleAction(this).onClick(view); return Unit.INSTANCE; });
        ImageView imageView3 = (ImageView) findViewCached(ViewIds.settings_button);
        Intrinsics.checkNotNullExpressionValue(imageView3, "settings_button");
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(imageView3, (scope, view, continuation) -> { new WarehouseOpenSettingsAction(this).onClick(view); return Unit.INSTANCE; });
        TextView textView = (TextView) findViewCached(ViewIds.btn_done_scan);
        Intrinsics.checkNotNullExpressionValue(textView, "btn_done_scan");
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(textView, (scope, view, continuation) -> { new WarehouseDetectedAction(this).onClick(view); return Unit.INSTANCE; });
        TextView textView2 = (TextView) findViewCached(ViewIds.btn_done_scan);
        Intrinsics.checkNotNullExpressionValue(textView2, "btn_done_scan");
        // The done button, the count label and the mode label are made visible on entry.
        CameraUtils.showView(textView2);
        TextView textView3 = (TextView) findViewCached(ViewIds.tv_scan_count);
        Intrinsics.checkNotNullExpressionValue(textView3, "tv_scan_count");
        CameraUtils.showView(textView3);
        TextView textView4 = (TextView) findViewCached(ViewIds.tv_scan_mode);
        Intrinsics.checkNotNullExpressionValue(textView4, "tv_scan_mode");
        CameraUtils.showView(textView4);
        TextView textView5 = (TextView) findViewCached(ViewIds.tv_scan_count);
        Intrinsics.checkNotNullExpressionValue(textView5, "tv_scan_count");
        // Formatted with the list size, which is 0 for a new instance.
        textView5.setText(getString(R.string.title_scanned, new Object[]{String.valueOf(this.scannedFields.size())}));
        TextView textView6 = (TextView) findViewCached(ViewIds.tv_scan_mode);
        Intrinsics.checkNotNullExpressionValue(textView6, "tv_scan_mode");
        // The mode label is set to the constant STACKING.
        textView6.setText(getString(R.string.title_mode, new Object[]{"STACKING"}));
        observeWorkflow();
    }

    @Override
    protected void onDestroy() {
        // The controller is released on every destroy, including configuration changes, while the
        // workflow model outlives them.
        super.onDestroy();
        CameraController cameraController = this.cameraSource;
        if (cameraController != null) {
            cameraController.release();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cameraSource");
            throw null;
        }
        this.mediaPlayer.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is stopped on every pause, so it is no longer live when onResume runs again.
        stopCamera();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs after the fragments have resumed. It passes this fragment manager to the
        // WarehouseScanSetup companion's dismiss.
        WarehouseScanSetup.ScanPromptPresenter presenter = WarehouseScanSetup.Companion;
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        presenter.dismiss(fragmentManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        WorkflowModel model = this.workflowModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wfm");
            throw null;
        }
        model.markCameraFrozen();
        ImageView imageView = (ImageView) findViewCached(ViewIds.settings_button);
        Intrinsics.checkNotNullExpressionValue(imageView, "settings_button");
        imageView.setEnabled(true);
        CameraController cameraController = this.cameraSource;
        if (cameraController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraSource");
            throw null;
        }
        WorkflowModel processorModel = this.workflowModel;
        if (processorModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wfm");
            throw null;
        }
        // A new processor, and so a new detector, is installed on each resume.
        cameraController.setFrameProcessor(new WarehouseBarcodeProcessor(processorModel));
        WorkflowModel stateModel = this.workflowModel;
        if (stateModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wfm");
            throw null;
        }
        // Setting DETECTING makes WorkflowStateObserver call startCamera, and that call is what
        // starts the preview after a resume.
        stateModel.setWorkflowState(ScanState.DETECTING);
    }
}
