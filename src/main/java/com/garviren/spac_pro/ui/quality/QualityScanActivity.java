/*
 * Runs the quality scan screen. A camera preview feeds frames to a barcode processor that reports
 * to a WorkflowModel, and lifecycle-bound observers of that model and of an injected
 * PartsViewModel update the screen. onCreate builds the workflow model, camera controller, loading
 * dialog and two tones, sets QUALITY_KANBAN, wires four buttons and registers the observers.
 * onResume attaches the frame processor and moves to DETECTING, and onPause stops the preview. The
 * valid and invalid barcode lists, images, current part and last scanned code live here, and
 * observers and click actions of this package reach them through the static and instance
 * accessors.
 */
package com.garviren.spac_pro.ui.quality;

import android.content.Context;
import android.content.Intent;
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

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.Dispatchers;
import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public final class QualityScanActivity extends BaseActivity {
	// Property metadata for the lazily injected view model.
	static final KProperty[] delegates;
	/**
	 * Created in onCreate; getLoading throws if it is read before then.
	 */
	private AlertDialog loading;
	/**
	 * Scan lists owned by the activity; accessors hand out these same lists, and onResume reads
	 * their sizes for the counters.
	 */
	private final ArrayList<Data.BarcodeData> validData = new ArrayList<>();
	private final ArrayList<Data.BarcodeData> invalidData = new ArrayList<>();
	private final ArrayList<Data.Images> images = new ArrayList<>();
	private Data.Parts partData;
	private WorkflowModel wfm;
	private CameraController cameraSource;
	/**
	 * Starts true; this class never changes it itself, only through the setDetecting accessors.
	 */
	private boolean detecting = true;
	/**
	 * Empty until a scanned code is stored through setQrCode or the setLastCode accessor.
	 */
	private String lastCode = "";
	private MediaPlayer validTone;
	private MediaPlayer invalidTone;
	/**
	 * Created on first use by findCachedView; maps a view id to its View.
	 */
	private HashMap viewCache;
	/**
	 * Set in the constructor; the PartsViewModel behind it is resolved on the first getVm call.
	 */
	private final Lazy viewModelDelegate;

	/**
	 * Reads the lazy delegate, so the first call resolves the view model and later calls return
	 * the same instance.
	 */
	private final PartsViewModel getVm() {
		Lazy viewModelDelegate = this.viewModelDelegate;
		KProperty property = delegates[0];
		return (PartsViewModel) viewModelDelegate.getValue();
	}

	/**
	 * Registers observers tied to this activity's lifecycle: loading, error message, part data and
	 * no-data from the PartsViewModel, then workflow state and detected barcodes from the
	 * WorkflowModel. It needs wfm to be set, so onCreate calls it last; with wfm null it throws an
	 * uninitialized-property error.
	 */
	private final void observeViewModels() {
		getVm().getLoading().observe(this, new BooleanDialogObserver(this));
		getVm().getErrorMessage().observe(this, new MessageObserver(this));
		getVm().getPartData().observe(this, new PartObserver(this));
		getVm().getNoData().observe(this, new KanbanResultObserver(this));
		WorkflowModel workflowModel2 = this.wfm;
		if (workflowModel2 != null) {
			workflowModel2.getWorkflowState().observe(this, new ScanStateObserver(this));
			WorkflowModel workflowModel3 = this.wfm;
			if (workflowModel3 != null) {
				workflowModel3.getDetectedBarcodes().observe(this, new QualityScanResultObserver(this));
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("wfm");
				throw null;
			}
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("wfm");
			throw null;
		}
	}

	/**
	 * Acts only when the workflow reports the camera live: it marks the camera frozen, clears the
	 * flash button's selected state, and then stops the preview. When the camera is not live, it
	 * does nothing.
	 */
	private final void releaseCamera() {
		WorkflowModel workflowModel2 = this.wfm;
		if (workflowModel2 != null) {
			if (workflowModel2.isCameraLive()) {
				WorkflowModel workflowModel3 = this.wfm;
				if (workflowModel3 != null) {
					workflowModel3.markCameraFrozen();
					ImageView imageView = (ImageView) findCachedView(ViewIds.flash_button);
					Intrinsics.checkNotNullExpressionValue(imageView, "flash_button");
					imageView.setSelected(false);
					((CameraSourcePreview) findCachedView(ViewIds.camera_preview)).stop();
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("wfm");
					throw null;
				}
			}
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("wfm");
			throw null;
		}
	}

	/**
	 * Looks up each view once and keeps it in viewCache, so later calls with the same id skip
	 * findViewById. A lookup that returns null is cached as null, and get then returns null again,
	 * so that id is searched anew on every call.
	 */
	public View findCachedView(int i) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(Integer.valueOf(i));
		if (view != null) {
			return view;
		}
		View findViewById = findViewById(i);
		this.viewCache.put(Integer.valueOf(i), findViewById);
		return findViewById;
	}

	@Override
	protected void onActivityResult(int i, int i2, Intent intent) {
		super.onActivityResult(i, i2, intent);
		// Only request code 1 returning RESULT_OK (-1) sets QUALITY_KANBAN; any other result
		// leaves the workflow state as it is.
		if (i == 1 && -1 == i2) {
			WorkflowModel workflowModel2 = this.wfm;
			if (workflowModel2 != null) {
				workflowModel2.setWorkflowState(ScanState.QUALITY_KANBAN);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("wfm");
				throw null;
			}
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_quality_scan);
		// Obtained through ViewModelProviders, so it is scoped to this activity and survives
		// configuration changes; the observers and the frame processor share this one instance.
		ViewModel model = ViewModelProviders.of(this).get(WorkflowModel.class);
		Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(th\u2026orkflowModel::class.java)");
		this.wfm = (WorkflowModel) model;
		GraphicOverlay graphicOverlay = (GraphicOverlay) findCachedView(ViewIds.camera_preview_graphic_overlay);
		Intrinsics.checkNotNullExpressionValue(graphicOverlay, "camera_preview_graphic_overlay");
		// The controller draws onto the overlay view and must exist before onResume gives it a
		// frame processor.
		this.cameraSource = new CameraController(graphicOverlay);
		this.loading = createLoadingDialog((Context) this);
		// The beep and wrongbeep players live as long as the activity and are released in
		// onDestroy.
		MediaPlayer create = MediaPlayer.create(this, R.raw.beep);
		Intrinsics.checkNotNullExpressionValue(create, "MediaPlayer.create(this, R.raw.beep)");
		this.validTone = create;
		MediaPlayer create2 = MediaPlayer.create(this, R.raw.wrongbeep);
		Intrinsics.checkNotNullExpressionValue(create2, "MediaPlayer.create(this, R.raw.wrongbeep)");
		this.invalidTone = create2;
		WorkflowModel workflowModel2 = this.wfm;
		if (workflowModel2 != null) {
			// Set before observeViewModels, so the state observer first receives QUALITY_KANBAN
			// once the activity is started.
			workflowModel2.setWorkflowState(ScanState.QUALITY_KANBAN);
			ImageView imageView = (ImageView) findCachedView(ViewIds.close_button);
			Intrinsics.checkNotNullExpressionValue(imageView, "close_button");
			// Each click handler runs as a coroutine on the main dispatcher through Anko's
			// onClick.
			Sdk27CoroutinesListenersWithCoroutinesKt.onClick(imageView, Dispatchers.getMain(), new QualityScanBackAction1(this));
			ImageView imageView2 = (ImageView) findCachedView(ViewIds.flash_button);
			Intrinsics.checkNotNullExpressionValue(imageView2, "flash_button");
			Sdk27CoroutinesListenersWithCoroutinesKt.onClick(imageView2, Dispatchers.getMain(), new QualityScanFlashAction2(this));
			ImageView imageView3 = (ImageView) findCachedView(ViewIds.settings_button);
			Intrinsics.checkNotNullExpressionValue(imageView3, "settings_button");
			Sdk27CoroutinesListenersWithCoroutinesKt.onClick(imageView3, Dispatchers.getMain(), new QualityScanSettingsAction3(this));
			TextView textView = (TextView) findCachedView(ViewIds.btn_done_scan);
			Intrinsics.checkNotNullExpressionValue(textView, "btn_done_scan");
			Sdk27CoroutinesListenersWithCoroutinesKt.onClick(textView, Dispatchers.getMain(), new QualityScanOpenResultsAction(this));
			// Called last, after wfm and every view handler is in place.
			observeViewModels();
			return;
		}
		Intrinsics.throwUninitializedPropertyAccessException("wfm");
		throw null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CameraController cameraController = this.cameraSource;
		if (cameraController != null) {
			// cameraSource is null only if onCreate did not finish, and then the
			// uninitialized-property error is thrown instead of releasing anything.
			cameraController.release();
			// The two tones are released with the controller.
			this.validTone.release();
			this.invalidTone.release();
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("cameraSource");
			throw null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the preview while the screen is hidden; releaseCamera does nothing if the camera
		// is not live.
		releaseCamera();
	}

	@Override
	protected void onResume() {
		super.onResume();
		WorkflowModel workflowModel2 = this.wfm;
		if (workflowModel2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("wfm");
			throw null;
		}
		// Resets the workflow's camera flag before DETECTING is set; openCamera starts the preview
		// only while isCameraLive is false.
		workflowModel2.markCameraFrozen();
		ImageView imageView = (ImageView) findCachedView(ViewIds.settings_button);
		Intrinsics.checkNotNullExpressionValue(imageView, "settings_button");
		// Settings is enabled again on every resume.
		imageView.setEnabled(true);
		CameraController cameraController = this.cameraSource;
		if (cameraController != null) {
			WorkflowModel workflowModel3 = this.wfm;
			if (workflowModel3 != null) {
				// A new BarcodeScanningProcessor bound to the shared workflow model is attached on
				// every resume.
				cameraController.setFrameProcessor(new BarcodeScanningProcessor(workflowModel3));
				WorkflowModel workflowModel4 = this.wfm;
				if (workflowModel4 != null) {
					workflowModel4.setWorkflowState(ScanState.DETECTING);
					TextView textView = (TextView) findCachedView(ViewIds.tv_valid);
					Intrinsics.checkNotNullExpressionValue(textView, "tv_valid");
					// Counters are rebuilt from the list sizes; two invalid scans, for example,
					// render title_invalid with "2".
					textView.setText(getString(R.string.title_valid, new Object[] { String.valueOf(this.validData.size()) }));
					TextView textView2 = (TextView) findCachedView(ViewIds.tv_invalid);
					Intrinsics.checkNotNullExpressionValue(textView2, "tv_invalid");
					textView2.setText(getString(R.string.title_invalid, new Object[] { String.valueOf(this.invalidData.size()) }));
					return;
				}
				Intrinsics.throwUninitializedPropertyAccessException("wfm");
				throw null;
			}
			Intrinsics.throwUninitializedPropertyAccessException("wfm");
			throw null;
		}
		Intrinsics.throwUninitializedPropertyAccessException("cameraSource");
		throw null;
	}

	/**
	 * Throws an uninitialized-property error, rather than returning null, when onCreate has not
	 * created the controller.
	 */
	public static final CameraController access$getCameraSource$p(QualityScanActivity $this) {
		CameraController cameraController = $this.cameraSource;
		if (cameraController != null) {
			return cameraController;
		}
		Intrinsics.throwUninitializedPropertyAccessException("cameraSource");
		throw null;
	}

	public static final void access$openCamera(QualityScanActivity $this) {
		$this.openCamera();
	}

	public static final void access$setPartData$p(QualityScanActivity $this, Data.Parts parts) {
		$this.partData = parts;
	}

	public static final void access$stopCamera(QualityScanActivity $this) {
		$this.releaseCamera();
	}

	/**
	 * Returns the activity's own list, not a copy, so callers change the same list that the
	 * counters read.
	 */
	public static final ArrayList access$getImages$p(QualityScanActivity $this) {
		return $this.images;
	}

	public static final ArrayList access$getInvalidData$p(QualityScanActivity $this) {
		return $this.invalidData;
	}

	public static final MediaPlayer access$getInvalidTone$p(QualityScanActivity $this) {
		MediaPlayer mediaPlayer = $this.invalidTone;
		if (mediaPlayer != null) {
			return mediaPlayer;
		}
		Intrinsics.throwUninitializedPropertyAccessException("invalidTone");
		throw null;
	}

	public static final String access$getLastCode$p(QualityScanActivity $this) {
		return $this.lastCode;
	}

	/**
	 * Throws if onCreate has not yet created the dialog.
	 */
	public static final AlertDialog getLoading(QualityScanActivity $this) {
		AlertDialog loadingDialog = $this.loading;
		if (loadingDialog != null) {
			return loadingDialog;
		}
		Intrinsics.throwUninitializedPropertyAccessException("loading");
		throw null;
	}

	/**
	 * Throws until a part has been stored through setPartData, so readers must wait for part data
	 * to arrive.
	 */
	public static final Data.Parts access$getPartData$p(QualityScanActivity $this) {
		Data.Parts parts = $this.partData;
		if (parts != null) {
			return parts;
		}
		Intrinsics.throwUninitializedPropertyAccessException("partData");
		throw null;
	}

	public static final ArrayList access$getValidData$p(QualityScanActivity $this) {
		return $this.validData;
	}

	public static final MediaPlayer access$getValidTone$p(QualityScanActivity $this) {
		MediaPlayer mediaPlayer = $this.validTone;
		if (mediaPlayer != null) {
			return mediaPlayer;
		}
		Intrinsics.throwUninitializedPropertyAccessException("validTone");
		throw null;
	}

	public static final PartsViewModel access$getViewModel(QualityScanActivity $this) {
		return $this.getVm();
	}

	/**
	 * Direct field access, with no null check needed because the field is a primitive.
	 */
	public static final boolean access$isDetecting$p(QualityScanActivity $this) {
		return $this.detecting;
	}

	public static final void access$setDetecting$p(QualityScanActivity $this, boolean z) {
		$this.detecting = z;
	}

	public static final void access$setLastCode$p(QualityScanActivity $this, String str) {
		$this.lastCode = str;
	}

	// Accessors under the names that the observers of this package call.
	public static final void startCamera(QualityScanActivity $this) {
		// Goes through openCamera, so a camera already reported live is left untouched.
		access$openCamera($this);
	}

	public static final void stopCamera(QualityScanActivity $this) {
		access$stopCamera($this);
	}

	public static final void setDetecting(QualityScanActivity $this, boolean z) {
		access$setDetecting$p($this, z);
	}

	public static final void setPartData(QualityScanActivity $this, Data.Parts parts) {
		access$setPartData$p($this, parts);
	}

	public static final Data.Parts getPartData(QualityScanActivity $this) {
		return access$getPartData$p($this);
	}

	public static final ArrayList getImages(QualityScanActivity $this) {
		return access$getImages$p($this);
	}

	public static final ArrayList getValidData(QualityScanActivity $this) {
		return access$getValidData$p($this);
	}

	public static final ArrayList getInvalidData(QualityScanActivity $this) {
		return access$getInvalidData$p($this);
	}

	public static final MediaPlayer getValidTone(QualityScanActivity $this) {
		return access$getValidTone$p($this);
	}

	public static final MediaPlayer getInvalidTone(QualityScanActivity $this) {
		return access$getInvalidTone$p($this);
	}

	// Instance accessors for the Kotlin observers and click actions of this package.
	public final View findCachedViewById(int i) {
		// Shares viewCache with findCachedView, so both names return the same cached views.
		return findCachedView(i);
	}

	public final boolean isDetecting() {
		return this.detecting;
	}

	/**
	 * The last scanned code is exposed under the QrCode name; the same field backs the lastCode
	 * accessors.
	 */
	public final String getQrCode() {
		return this.lastCode;
	}

	public final void setQrCode(String code) {
		this.lastCode = code;
	}

	public final PartsViewModel getViewModel() {
		return getVm();
	}

	public final CameraController getCameraSource() {
		return access$getCameraSource$p(this);
	}

	public final Data.Parts getPartData() {
		return access$getPartData$p(this);
	}

	public final MediaPlayer getValidTone() {
		return access$getValidTone$p(this);
	}

	public final MediaPlayer getInvalidTone() {
		return access$getInvalidTone$p(this);
	}

	public final ArrayList<Data.BarcodeData> getValidData() {
		return this.validData;
	}

	public final ArrayList<Data.BarcodeData> getInvalidData() {
		return this.invalidData;
	}

	/**
	 * Starts the preview only when the workflow says the camera is not live: it marks the camera
	 * live first, then starts CameraSourcePreview with the controller. An IOException from start
	 * releases the controller and is not rethrown.
	 */
	private final void openCamera() {
		WorkflowModel workflowModel2 = this.wfm;
		if (workflowModel2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("wfm");
			throw null;
		} else if (!workflowModel2.isCameraLive()) {
			try {
				WorkflowModel workflowModel3 = this.wfm;
				if (workflowModel3 != null) {
					workflowModel3.markCameraLive();
					((CameraSourcePreview) findCachedView(ViewIds.camera_preview)).start(access$getCameraSource$p(this));
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("wfm");
					throw null;
				}
			} catch (IOException unused) {
				access$getCameraSource$p(this).release();
			}
		}
	}

	static {
		// Describes the delegated vm property; the delegates array holds this reference for getVm.
		PropertyReference1Impl vmProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QualityScanActivity.class), "vm", "getVm()Lapp/parts/PartsViewModel;");
		Reflection.property1(vmProperty);
		delegates = new KProperty[]{vmProperty};
	}

	public QualityScanActivity() {
		// Koin's compat helper returns a lazy binding of PartsViewModel to this activity; nothing
		// is created until getVm runs.
		viewModelDelegate = ViewModelCompat.viewModel(this, PartsViewModel.class);
	}
}
