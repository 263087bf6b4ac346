/*
 * Shows each non-null message posted to an observed LiveData as an untitled alert on the upload
 * screen, with a Dismiss button that DismissButtonConfigurator adds.
 */
package com.garviren.spac_pro.ui.quality;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;

import org.jetbrains.anko.AndroidDialogsKt;

final class AlertObserver<T> implements Observer<String> {
   final UploadPhotoScreen screen;

   AlertObserver(UploadPhotoScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void onChanged(String message) {
      if (message != null) {
         AndroidDialogsKt.alert(this.screen, message, null, DismissButtonConfigurator.INSTANCE).show();
      }

   }
}
