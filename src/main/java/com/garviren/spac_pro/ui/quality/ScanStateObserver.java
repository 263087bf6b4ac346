/*
 * Drives the quality scan activity's interface from the current ScanState. Camera states start or
 * stop the camera. The two mode states set the activity's detecting flag and change which labels
 * and buttons are visible. Barcode results refresh the valid and invalid counters and open the
 * item confirmation fragment. The three verdict states close that fragment and launch
 * UploadPhotoScreen with the stored part's details. Null and unlisted states change nothing. The
 * counters come from the sizes of the activity's valid and invalid data lists, and the images come
 * from the list that PartObserver fills.
 */
package com.garviren.spac_pro.ui.quality;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.garviren.spac_pro.R;

import app.resources.ViewIds;
import app.workflow.ScanState;
import app.barcode.scan.CameraUtils;

final class ScanStateObserver<T> implements Observer<ScanState> {
   final QualityScanActivity activity;

   ScanStateObserver(QualityScanActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(ScanState state) {
      if (state != null) {
         switch (state) {
            // Both searching states need a running camera, so they share one branch.
            case DETECTING:
            case CONFIRMING:
               QualityScanActivity.startCamera(this.activity);
               break;
            // A detected code stops the camera, and a later DETECTING or CONFIRMING state starts
            // it again.
            case DETECTED:
               QualityScanActivity.stopCamera(this.activity);
               break;
            case QUALITY_KANBAN: {
               // Kanban mode turns the detecting flag on, and QUALITY_PART turns it off.
               QualityScanActivity.setDetecting(this.activity, true);
               // In kanban mode only the current-kanban label stays visible; the mode label, both
               // counters and the Done button are hidden.
               TextView scanModeView = (TextView)this.activity.findCachedViewById(ViewIds.tv_scan_mode);
               CameraUtils.hideView(scanModeView);
               TextView validView = (TextView)this.activity.findCachedViewById(ViewIds.tv_valid);
               CameraUtils.hideView(validView);
               TextView invalidView = (TextView)this.activity.findCachedViewById(ViewIds.tv_invalid);
               CameraUtils.hideView(invalidView);
               TextView currentKanbanView = (TextView)this.activity.findCachedViewById(ViewIds.tv_current_kanban);
               CameraUtils.showView(currentKanbanView);
               TextView doneScanView = (TextView)this.activity.findCachedViewById(ViewIds.btn_done_scan);
               CameraUtils.hideView(doneScanView);
               TextView validCountView = (TextView)this.activity.findCachedViewById(ViewIds.tv_valid);
               // The counter texts are refreshed even while hidden, so they are current once part
               // mode shows them. For example, two valid entries render title_valid with "2".
               validCountView.setText(this.activity.getString(R.string.title_valid, String.valueOf(QualityScanActivity.getValidData(this.activity).size())));
               TextView invalidCountView = (TextView)this.activity.findCachedViewById(ViewIds.tv_invalid);
               invalidCountView.setText(this.activity.getString(R.string.title_invalid, String.valueOf(QualityScanActivity.getInvalidData(this.activity).size())));
               TextView modeView = (TextView)this.activity.findCachedViewById(ViewIds.tv_scan_mode);
               // The mode label is filled in while hidden and becomes visible only in part mode.
               modeView.setText(this.activity.getString(R.string.title_mode, "KANBAN SCAN"));
               break;
            }
            case QUALITY_PART: {
               // Part mode clears the detecting flag that kanban mode set.
               QualityScanActivity.setDetecting(this.activity, false);
               // Together with the show calls that follow, this hide sequence leaves only the
               // current-kanban label hidden at the end.
               TextView scanModeView = (TextView)this.activity.findCachedViewById(ViewIds.tv_scan_mode);
               CameraUtils.hideView(scanModeView);
               TextView validView = (TextView)this.activity.findCachedViewById(ViewIds.tv_valid);
               CameraUtils.hideView(validView);
               TextView invalidView = (TextView)this.activity.findCachedViewById(ViewIds.tv_invalid);
               CameraUtils.hideView(invalidView);
               TextView currentKanbanView = (TextView)this.activity.findCachedViewById(ViewIds.tv_current_kanban);
               CameraUtils.hideView(currentKanbanView);
               // Unlike kanban mode, part mode then shows the mode label, the counters and Done.
               CameraUtils.showView(scanModeView);
               CameraUtils.showView(validView);
               CameraUtils.showView(invalidView);
               // Done is looked up here as a plain view, without the TextView cast used in kanban
               // mode.
               CameraUtils.showView(this.activity.findCachedViewById(ViewIds.btn_done_scan));
               TextView validCountView = (TextView)this.activity.findCachedViewById(ViewIds.tv_valid);
               validCountView.setText(this.activity.getString(R.string.title_valid, String.valueOf(QualityScanActivity.getValidData(this.activity).size())));
               TextView invalidCountView = (TextView)this.activity.findCachedViewById(ViewIds.tv_invalid);
               invalidCountView.setText(this.activity.getString(R.string.title_invalid, String.valueOf(QualityScanActivity.getInvalidData(this.activity).size())));
               TextView modeView = (TextView)this.activity.findCachedViewById(ViewIds.tv_scan_mode);
               modeView.setText(this.activity.getString(R.string.title_mode, "PART SCAN"));
               break;
            }
            // A valid barcode updates both counters from the activity's lists and then opens the
            // confirmation fragment with true and the current part images.
            case BARCODE_VALID: {
               TextView validView = (TextView)this.activity.findCachedViewById(ViewIds.tv_valid);
               validView.setText(this.activity.getString(R.string.title_valid, String.valueOf(QualityScanActivity.getValidData(this.activity).size())));
               TextView invalidView = (TextView)this.activity.findCachedViewById(ViewIds.tv_invalid);
               invalidView.setText(this.activity.getString(R.string.title_invalid, String.valueOf(QualityScanActivity.getInvalidData(this.activity).size())));
               ItemConfirmFragment.Companion companion = ItemConfirmFragment.Companion;
               FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
               companion.show(fragmentManager, true, QualityScanActivity.getImages(this.activity));
               break;
            }
            // This branch matches BARCODE_VALID except that the fragment opens with false, marking
            // the scanned barcode invalid.
            case BARCODE_INVALID: {
               TextView validView = (TextView)this.activity.findCachedViewById(ViewIds.tv_valid);
               validView.setText(this.activity.getString(R.string.title_valid, String.valueOf(QualityScanActivity.getValidData(this.activity).size())));
               TextView invalidView = (TextView)this.activity.findCachedViewById(ViewIds.tv_invalid);
               invalidView.setText(this.activity.getString(R.string.title_invalid, String.valueOf(QualityScanActivity.getInvalidData(this.activity).size())));
               ItemConfirmFragment.Companion companion = ItemConfirmFragment.Companion;
               FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
               companion.show(fragmentManager, false, QualityScanActivity.getImages(this.activity));
               break;
            }
            // Closes the confirmation fragment before launching the photo upload screen, marked
            // invalid with the reason Wrong Part.
            case WRONG_PART: {
               ItemConfirmFragment.Companion companion = ItemConfirmFragment.Companion;
               FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
               companion.dismiss(fragmentManager);
               Intent intent = new Intent(this.activity, UploadPhotoScreen.class);
               intent.putExtra("title", "WRONG PART");
               // The kanban number, part number and part name come from the part data stored
               // through setPartData, which PartObserver calls; each getter call reads it again.
               intent.putExtra("kanban_no", QualityScanActivity.getPartData(this.activity).getKanban_no());
               intent.putExtra("part_no", QualityScanActivity.getPartData(this.activity).getPart_no());
               intent.putExtra("part_name", QualityScanActivity.getPartData(this.activity).getPart_name());
               intent.putExtra("is_valid", false);
               intent.putExtra("reason", "Wrong Part");
               // All three verdict branches use request code 1, so the activity's result handling
               // can't tell them apart by code alone.
               this.activity.startActivityForResult(intent, 1);
               break;
            }
            // Launches the same screen as WRONG_PART and differs only in its title and reason.
            case WRONG_LABEL: {
               ItemConfirmFragment.Companion companion = ItemConfirmFragment.Companion;
               FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
               companion.dismiss(fragmentManager);
               Intent intent = new Intent(this.activity, UploadPhotoScreen.class);
               intent.putExtra("title", "WRONG LABEL");
               intent.putExtra("kanban_no", QualityScanActivity.getPartData(this.activity).getKanban_no());
               intent.putExtra("part_no", QualityScanActivity.getPartData(this.activity).getPart_no());
               intent.putExtra("part_name", QualityScanActivity.getPartData(this.activity).getPart_name());
               intent.putExtra("is_valid", false);
               intent.putExtra("reason", "Wrong Label");
               this.activity.startActivityForResult(intent, 1);
               break;
            }
            // This is the only verdict that launches with is_valid set to true; its title and
            // reason describe a part and label that match.
            case PART_LABEL_VALID: {
               ItemConfirmFragment.Companion companion = ItemConfirmFragment.Companion;
               FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
               companion.dismiss(fragmentManager);
               Intent intent = new Intent(this.activity, UploadPhotoScreen.class);
               intent.putExtra("title", "PART LABEL VALID");
               intent.putExtra("kanban_no", QualityScanActivity.getPartData(this.activity).getKanban_no());
               intent.putExtra("part_no", QualityScanActivity.getPartData(this.activity).getPart_no());
               intent.putExtra("part_name", QualityScanActivity.getPartData(this.activity).getPart_name());
               intent.putExtra("is_valid", true);
               intent.putExtra("reason", "Part Item and label is valid");
               this.activity.startActivityForResult(intent, 1);
               break;
            }
            // Any state not listed above leaves the screen unchanged.
            default:
               break;
         }
      }

   }
}
