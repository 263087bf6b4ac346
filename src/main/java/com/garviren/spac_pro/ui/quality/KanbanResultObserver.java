/*
 * Reacts to a kanban check result. A true value plays the valid tone and opens a result bottom
 * sheet with the kanban_valid text, while false plays the invalid tone with the kanban_invalid
 * text. Both branches pass ScanState.QUALITY_KANBAN to the sheet, and a null value is ignored.
 */
package com.garviren.spac_pro.ui.quality;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.garviren.spac_pro.R;

import app.workflow.ScanState;
import app.barcode.overlay.ResultBottomSheet;

final class KanbanResultObserver<T> implements Observer<Boolean> {
   final QualityScanActivity activity;

   KanbanResultObserver(QualityScanActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Boolean valid) {
      if (valid != null) {
         ResultBottomSheet.Launcher launcher;
         FragmentManager fragmentManager;
         String message;
         boolean isValid;
         if (valid) {
            QualityScanActivity.getValidTone(this.activity).start();
            launcher = ResultBottomSheet.Companion;
            fragmentManager = this.activity.getSupportFragmentManager();
            message = this.activity.getString(R.string.kanban_valid);
            isValid = true;
         } else {
            QualityScanActivity.getInvalidTone(this.activity).start();
            launcher = ResultBottomSheet.Companion;
            fragmentManager = this.activity.getSupportFragmentManager();
            message = this.activity.getString(R.string.kanban_invalid);
            isValid = false;
         }

         // The sheet opens only after the tone has started, and its flag matches the branch taken.
         launcher.show(fragmentManager, message, isValid, ScanState.QUALITY_KANBAN);
      }

   }
}
