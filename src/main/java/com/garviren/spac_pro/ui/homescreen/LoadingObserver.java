/*
 * Keeps HomeActivity's loading dialog in step with a boolean live value: true shows it, false
 * dismisses it, and null leaves it unchanged.
 */
package com.garviren.spac_pro.ui.homescreen;

import androidx.lifecycle.Observer;

final class LoadingObserver<T> implements Observer<Boolean> {
  final HomeActivity activity;

  LoadingObserver(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Boolean loading) {
    if (loading != null) {
      if (loading.booleanValue()) {
        HomeActivity.getLoadingDialog(this.activity).show();
      } else {
        HomeActivity.getLoadingDialog(this.activity).dismiss();
      }
    }

  }
}
