package com.garviren.spac_pro.ui.quality;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import app.resources.ViewIds;
import app.viewmodel.ScanViewModel;
import app.workflow.ScanState;
import app.workflow.WorkflowModel;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.base.BaseActivity;
import com.garviren.spac_pro.model.Data;
import com.garviren.spac_pro.utils.camera.CameraController;
import com.garviren.spac_pro.utils.camera.CameraSourcePreview;
import com.garviren.spac_pro.utils.camera.GraphicOverlay;

import g.f.b.k_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Camera screen for quality scans. Workflow and camera state come from WorkflowModel; parts,
 * messages and kanban results come from ScanViewModel.
 */
public final class QualityScanActivity extends BaseActivity {
	// Property metadata for the lazily injected view model.
	static final g.h.g_2[] delegates;
	private androidx.appcompat.app.l_2 loading;
	private final ArrayList<Data.BarcodeData> validData = new ArrayList<>();
	private final ArrayList<Data.BarcodeData> invalidData = new ArrayList<>();
	private final ArrayList<Data.Images> images = new ArrayList<>();
	private Data.Parts partData;
	private WorkflowModel wfm;
	private CameraController cameraSource;
	private boolean detecting = true;
	private String lastCode = "";
	private MediaPlayer validTone;
	private MediaPlayer invalidTone;
	/**
	 * Created on first lookup and keyed by view id.
	 */
	private HashMap viewCache;
	private final g.f_2 viewModel;

	/**
	 * Reads the view model through the delegate built in the constructor.
	 */
	private final ScanViewModel getVm() {
		g.f_2 vm$delegate = viewModel;
		g.h.g_2 property = delegates[0];
		return (ScanViewModel) vm$delegate.getValue();
	}

	/**
	 * Must run after onCreate sets wfm; if wfm is unset, each branch ends in a
	 * NullPointerException. Observers follow this activity's lifecycle.
	 */
	private final void observeViewModels() {
		getVm().getDialogEvent().observe(this, new BooleanDialogObserver(this));
		getVm().getMessage().observe(this, new MessageObserver(this));
		getVm().getPartData().observe(this, new PartObserver(this));
		getVm().getKanbanResult().observe(this, new KanbanResultObserver(this));
		WorkflowModel workflowModel2 = this.wfm;
		if (workflowModel2 != null) {
			workflowModel2.getWorkflowState().observe(this, new ScanStateObserver(this));
			WorkflowModel workflowModel3 = this.wfm;
			if (workflowModel3 != null) {
				workflowModel3.getScanResult().observe(this, new QualityScanResultObserver(this));
			} else {
				k_2.b("wfm");
				throw null;
			}
		} else {
			k_2.b("wfm");
			throw null;
		}
	}

	/**
	 * Acts only while the camera is live: marks it frozen, clears the flash button's selected
	 * state, then stops the preview.
	 */
	private final void releaseCamera() {
		WorkflowModel workflowModel2 = this.wfm;
		if (workflowModel2 != null) {
			if (workflowModel2.isCameraLive()) {
				WorkflowModel workflowModel3 = this.wfm;
				if (workflowModel3 != null) {
					workflowModel3.markCameraFrozen();
					ImageView imageView = (ImageView) findCachedView(ViewIds.flash_button);
					k_2.a(imageView, "flash_button");
					imageView.setSelected(false);
					((CameraSourcePreview) findCachedView(ViewIds.camera_preview)).stop();
				} else {
					k_2.b("wfm");
					throw null;
				}
			}
		} else {
			k_2.b("wfm");
			throw null;
		}
	}

	/**
	 * A missing id caches null, so later calls for that id repeat findViewById.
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
		// Request code 1 with RESULT_OK (-1) returns to kanban scanning. Any other result leaves
		// the state unchanged.
		if (i == 1 && -1 == i2) {
			WorkflowModel workflowModel2 = this.wfm;
			if (workflowModel2 != null) {
				workflowModel2.setWorkflowState(ScanState.QUALITY_KANBAN);
			} else {
				k_2.b("wfm");
				throw null;
			}
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Must come before any findCachedView call, or lookups return null and the null is cached.
		setContentView(R.layout.activity_quality_scan);
		ViewModel model = ViewModelProviders.of(this).get(WorkflowModel.class);
		k_2.a(model, "ViewModelProviders.of(th\u2026orkflowModel::class.java)");
		this.wfm = (WorkflowModel) model;
		GraphicOverlay graphicOverlay = (GraphicOverlay) findCachedView(ViewIds.camera_preview_graphic_overlay);
		k_2.a(graphicOverlay, "camera_preview_graphic_overlay");
		// The controller draws on the overlay, so the layout must already be set.
		this.cameraSource = new CameraController(graphicOverlay);
		this.loading = createLoadingDialog((Context) this);
		MediaPlayer create = MediaPlayer.create(this, R.raw.beep);
		k_2.a(create, "MediaPlayer.create(this, R.raw.beep)");
		this.validTone = create;
		MediaPlayer create2 = MediaPlayer.create(this, R.raw.wrongbeep);
		k_2.a(create2, "MediaPlayer.create(this, R.raw.wrongbeep)");
		this.invalidTone = create2;
		WorkflowModel workflowModel2 = this.wfm;
		if (workflowModel2 != null) {
			// Every new instance starts in kanban mode.
			workflowModel2.setWorkflowState(ScanState.QUALITY_KANBAN);
			ImageView imageView = (ImageView) findCachedView(ViewIds.close_button);
			k_2.a(imageView, "close_button");
			// Each of the four buttons gets an action that holds this activity.
			k.a.a.b.a.c_2.a(imageView, null, new QualityScanBackAction(this, null), 1, null);
			ImageView imageView2 = (ImageView) findCachedView(ViewIds.flash_button);
			k_2.a(imageView2, "flash_button");
			k.a.a.b.a.c_2.a(imageView2, null, new QualityScanFlashAction(this, null), 1, null);
			ImageView imageView3 = (ImageView) findCachedView(ViewIds.settings_button);
			k_2.a(imageView3, "settings_button");
			k.a.a.b.a.c_2.a(imageView3, null, new QualityScanSettingsAction(this, null), 1, null);
			TextView textView = (TextView) findCachedView(ViewIds.btn_done_scan);
			k_2.a(textView, "btn_done_scan");
			k.a.a.b.a.c_2.a(textView, null, new QualityScanOpenResultsAction(this, null), 1, null);
			// Attached last, after wfm, the camera controller and the tones exist.
			observeViewModels();
			return;
		}
		k_2.b("wfm");
		throw null;
	}

	@Override
	protected void onDestroy() {
		// Only releases the controller. The preview has already been stopped in onPause.
		super.onDestroy();
		CameraController cameraController = this.cameraSource;
		if (cameraController != null) {
			cameraController.release();
		} else {
			k_2.b("cameraSource");
			throw null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the preview whenever the screen leaves the foreground.
		releaseCamera();
	}

	@Override
	protected void onResume() {
		super.onResume();
		WorkflowModel workflowModel2 = this.wfm;
		if (workflowModel2 == null) {
			k_2.b("wfm");
			throw null;
		}
		// openCamera starts the preview only while isCameraLive is false, so the camera is marked
		// frozen before detection resumes.
		workflowModel2.markCameraFrozen();
		ImageView imageView = (ImageView) findCachedView(ViewIds.settings_button);
		k_2.a(imageView, "settings_button");
		imageView.setEnabled(true);
		CameraController cameraController = this.cameraSource;
		if (cameraController != null) {
			WorkflowModel workflowModel3 = this.wfm;
			if (workflowModel3 != null) {
				// Each resume installs a new processor bound to the current WorkflowModel.
				cameraController.setFrameProcessor(new BarcodeScanningProcessor(workflowModel3));
				WorkflowModel workflowModel4 = this.wfm;
				if (workflowModel4 != null) {
					workflowModel4.setWorkflowState(ScanState.DETECTING);
					TextView textView = (TextView) findCachedView(ViewIds.tv_valid);
					k_2.a(textView, "tv_valid");
					// Counts come from the lists. For example, 2 valid and 1 invalid entries give
					// title_valid with "2" and title_invalid with "1".
					textView.setText(getString(R.string.title_valid, new Object[] { String.valueOf(this.validData.size()) }));
					TextView textView2 = (TextView) findCachedView(ViewIds.tv_invalid);
					k_2.a(textView2, "tv_invalid");
					textView2.setText(getString(R.string.title_invalid, new Object[] { String.valueOf(this.invalidData.size()) }));
					return;
				}
				k_2.b("wfm");
				throw null;
			}
			k_2.b("wfm");
			throw null;
		}
		k_2.b("cameraSource");
		throw null;
	}

	/**
	 * Throws NullPointerException if called before onCreate creates the controller.
	 */
	public static final CameraController access$getCameraSource$p(QualityScanActivity $this) {
		CameraController cameraController = $this.cameraSource;
		if (cameraController != null) {
			return cameraController;
		}
		k_2.b("cameraSource");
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
	 * These return the activity's own lists, not copies. Changes made through them appear in the
	 * counts on the next resume.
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
		k_2.b("invalidTone");
		throw null;
	}

	public static final String access$getLastCode$p(QualityScanActivity $this) {
		return $this.lastCode;
	}

	public static final androidx.appcompat.app.l_2 access$getLoading$p(QualityScanActivity $this) {
		androidx.appcompat.app.l_2 loadingDialog = $this.loading;
		if (loadingDialog != null) {
			return loadingDialog;
		}
		k_2.b("loading");
		throw null;
	}

	/**
	 * Throws NullPointerException until a part has been received.
	 */
	public static final Data.Parts access$getPartData$p(QualityScanActivity $this) {
		Data.Parts parts = $this.partData;
		if (parts != null) {
			return parts;
		}
		k_2.b("partData");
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
		k_2.b("validTone");
		throw null;
	}

	public static final ScanViewModel access$getViewModel(QualityScanActivity $this) {
		return $this.getVm();
	}

	public static final boolean access$isDetecting$p(QualityScanActivity $this) {
		return $this.detecting;
	}

	public static final void access$setDetecting$p(QualityScanActivity $this, boolean z) {
		$this.detecting = z;
	}

	public static final void access$setLastCode$p(QualityScanActivity $this, String str) {
		$this.lastCode = str;
	}

	/**
	 * Does nothing while the camera is live. It is marked live before the preview starts; if start
	 * throws IOException, the controller is released.
	 */
	private final void openCamera() {
		WorkflowModel workflowModel2 = this.wfm;
		if (workflowModel2 == null) {
			k_2.b("wfm");
			throw null;
		} else if (!workflowModel2.isCameraLive()) {
			try {
				WorkflowModel workflowModel3 = this.wfm;
				if (workflowModel3 != null) {
					workflowModel3.markCameraLive();
					((CameraSourcePreview) findCachedView(ViewIds.camera_preview)).start(access$getCameraSource$p(this));
				} else {
					k_2.b("wfm");
					throw null;
				}
			} catch (IOException unused) {
				access$getCameraSource$p(this).release();
			}
		}
	}

	static {
		// Describes the vm property that getVm passes along with its delegate.
		g.f.b.n vmProperty = new g.f.b.n(g.f.b.r.a(QualityScanActivity.class), "vm", "getVm()Lcom/garviren/spac_pro/viewmodel/ScanViewModel;");
		g.f.b.r.a(vmProperty);
		delegates = new g.h.g_2[]{vmProperty};
	}

	public QualityScanActivity() {
		g.f.a.a_2<k.b.c.c.a_2> parameters = k.b.c.c.c_2.a();
		// Only the delegate is built here. The view model is read through getVm, after
		// construction.
		viewModel = k.b.b.a.a.a.c_2.b(this, g.f.b.r.a(ScanViewModel.class), null, null, null, parameters);
	}
}
