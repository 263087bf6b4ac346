/*
 * Drives the activity's loading dialog from a loading flag. True shows the dialog, false dismisses
 * it, and null leaves it as it is.
 */
package com.garviren.spac_pro.ui.homescreen;

import androidx.lifecycle.Observer;

final class PartLoadingObserver<T> implements Observer<Boolean> {
  final PartDataDetailsActivity activity;

  PartLoadingObserver(PartDataDetailsActivity partDataDetailsActivity) {
    this.activity = partDataDetailsActivity;
  }

  @Override
  public final void onChanged(Boolean bool) {
    if (bool != null) {
      if (bool.booleanValue()) {
        PartDataDetailsActivity.getLoadingDialog(this.activity).show();
      } else {
        PartDataDetailsActivity.getLoadingDialog(this.activity).dismiss();
      }
    }
  }
}
