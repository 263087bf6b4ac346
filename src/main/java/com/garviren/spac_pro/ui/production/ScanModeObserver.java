/*
 * Drives the production scan screen from the workflow's ScanState. PRODUCTION_PART and
 * PRODUCTION_KANBAN set the activity's scanning flag, show the mode, counter and done views, and
 * refresh the valid and invalid counters from the activity's lists. They then write a literal mode
 * title. The two modes differ only in the scanning flag and in whether the current-kanban label is
 * shown. DETECTING and CONFIRMING start the camera preview, DETECTED stops it, and null or any
 * other state is ignored.
 */
package com.garviren.spac_pro.ui.production;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.resources.ViewIds;
import app.barcode.scan.CameraUtils;
import app.workflow.ScanState;

import com.garviren.spac_pro.R;

import kotlin.jvm.internal.Intrinsics;

final class ScanModeObserver<T> implements Observer<ScanState> {
	final ProductionScanActivity activity;

	ScanModeObserver(ProductionScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(ScanState it) {
		if (it != null) {
			// Camera states and scan modes share this single switch, so one observer of the
			// workflow state handles both the preview and the labels.
			switch (it) {
				case PRODUCTION_PART: {
					// Part mode clears the scanning flag and keeps the current-kanban label
					// visible; PartObserver writes the current part number into that label.
					ProductionScanActivity.setScanning(this.activity, false);
					TextView textView = (TextView) this.activity.findCachedView(ViewIds.tv_scan_mode);
					Intrinsics.checkNotNullExpressionValue(textView, "tv_scan_mode");
					CameraUtils.showView(textView);
					TextView textView2 = (TextView) this.activity.findCachedView(ViewIds.tv_valid);
					Intrinsics.checkNotNullExpressionValue(textView2, "tv_valid");
					CameraUtils.showView(textView2);
					TextView textView3 = (TextView) this.activity.findCachedView(ViewIds.tv_invalid);
					Intrinsics.checkNotNullExpressionValue(textView3, "tv_invalid");
					CameraUtils.showView(textView3);
					TextView textView4 = (TextView) this.activity.findCachedView(ViewIds.tv_current_kanban);
					Intrinsics.checkNotNullExpressionValue(textView4, "tv_current_kanban");
					CameraUtils.showView(textView4);
					TextView textView5 = (TextView) this.activity.findCachedView(ViewIds.btn_done_scan);
					Intrinsics.checkNotNullExpressionValue(textView5, "btn_done_scan");
					CameraUtils.showView(textView5);
					TextView textView6 = (TextView) this.activity.findCachedView(ViewIds.tv_valid);
					Intrinsics.checkNotNullExpressionValue(textView6, "tv_valid");
					ProductionScanActivity productionScanActivity = this.activity;
					// The counters are recounted from the activity's lists each time a mode is
					// entered; with three valid scans the label gets title_valid formatted with
					// "3".
					textView6.setText(productionScanActivity.getString(R.string.title_valid, String.valueOf(ProductionScanActivity.getValidList(productionScanActivity).size())));
					TextView textView7 = (TextView) this.activity.findCachedView(ViewIds.tv_invalid);
					Intrinsics.checkNotNullExpressionValue(textView7, "tv_invalid");
					ProductionScanActivity productionScanActivity2 = this.activity;
					textView7.setText(productionScanActivity2.getString(R.string.title_invalid, String.valueOf(ProductionScanActivity.getInvalidList(productionScanActivity2).size())));
					TextView textView8 = (TextView) this.activity.findCachedView(ViewIds.tv_scan_mode);
					Intrinsics.checkNotNullExpressionValue(textView8, "tv_scan_mode");
					ProductionScanActivity productionScanActivity3 = this.activity;
					// The mode text is a literal rather than a string resource, and is inserted
					// into the title_mode format.
					textView8.setText(productionScanActivity3.getString(R.string.title_mode, new Object[] { "PART SCAN" }));
					break;
				}
				// Detecting and confirming both need the preview running, so entering either one
				// starts it.
				case DETECTING:
				case CONFIRMING:
					ProductionScanActivity.startCameraPreview(this.activity);
					break;
				// Once a barcode is detected the preview stops, and it stays stopped until a later
				// DETECTING or CONFIRMING starts it again.
				case DETECTED:
					ProductionScanActivity.stopCameraPreview(this.activity);
					break;
				case PRODUCTION_KANBAN: {
					// Kanban mode sets the scanning flag and, unlike part mode, hides the
					// current-kanban label; the other views and both counters are handled the same
					// way.
					ProductionScanActivity.setScanning(this.activity, true);
					TextView textView9 = (TextView) this.activity.findCachedView(ViewIds.tv_scan_mode);
					Intrinsics.checkNotNullExpressionValue(textView9, "tv_scan_mode");
					CameraUtils.showView(textView9);
					TextView textView10 = (TextView) this.activity.findCachedView(ViewIds.tv_valid);
					Intrinsics.checkNotNullExpressionValue(textView10, "tv_valid");
					CameraUtils.showView(textView10);
					TextView textView11 = (TextView) this.activity.findCachedView(ViewIds.tv_invalid);
					Intrinsics.checkNotNullExpressionValue(textView11, "tv_invalid");
					CameraUtils.showView(textView11);
					TextView textView12 = (TextView) this.activity.findCachedView(ViewIds.tv_current_kanban);
					Intrinsics.checkNotNullExpressionValue(textView12, "tv_current_kanban");
					// Hidden because kanban mode has no current part to show here.
					CameraUtils.hideView(textView12);
					TextView textView13 = (TextView) this.activity.findCachedView(ViewIds.btn_done_scan);
					Intrinsics.checkNotNullExpressionValue(textView13, "btn_done_scan");
					CameraUtils.showView(textView13);
					TextView textView14 = (TextView) this.activity.findCachedView(ViewIds.tv_valid);
					Intrinsics.checkNotNullExpressionValue(textView14, "tv_valid");
					ProductionScanActivity productionScanActivity4 = this.activity;
					textView14.setText(productionScanActivity4.getString(R.string.title_valid, String.valueOf(ProductionScanActivity.getValidList(productionScanActivity4).size())));
					TextView textView15 = (TextView) this.activity.findCachedView(ViewIds.tv_invalid);
					Intrinsics.checkNotNullExpressionValue(textView15, "tv_invalid");
					ProductionScanActivity productionScanActivity5 = this.activity;
					textView15.setText(productionScanActivity5.getString(R.string.title_invalid, String.valueOf(ProductionScanActivity.getInvalidList(productionScanActivity5).size())));
					TextView textView16 = (TextView) this.activity.findCachedView(ViewIds.tv_scan_mode);
					Intrinsics.checkNotNullExpressionValue(textView16, "tv_scan_mode");
					ProductionScanActivity productionScanActivity6 = this.activity;
					textView16.setText(productionScanActivity6.getString(R.string.title_mode, new Object[] { "KANBAN SCAN" }));
					break;
				}
				// Any other state leaves the screen and camera as they are.
				default:
					break;
			}
		}
	}
}
