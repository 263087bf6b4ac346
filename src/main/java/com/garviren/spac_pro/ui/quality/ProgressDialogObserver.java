/*
 * Mirrors a loading flag onto the upload screen's loading dialog. True shows it, false dismisses
 * it, and null leaves it unchanged.
 */
package com.garviren.spac_pro.ui.quality;

import androidx.lifecycle.Observer;

final class ProgressDialogObserver<T> implements Observer<Boolean> {
   final UploadPhotoScreen screen;

   ProgressDialogObserver(UploadPhotoScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void onChanged(Boolean loading) {
      if (loading != null) {
         if (loading) {
            UploadPhotoScreen.getLoadingDialog(this.screen).show();
         } else {
            UploadPhotoScreen.getLoadingDialog(this.screen).dismiss();
         }
      }

   }
}
