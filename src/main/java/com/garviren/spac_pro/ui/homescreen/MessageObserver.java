/*
 * Shows each non-null message posted to the observed string as an alert on
 * PartDataDetailsActivity, with a lone "Dismiss" button. A null value shows nothing.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;

import org.jetbrains.anko.AndroidDialogsKt;

final class MessageObserver<T> implements Observer<String> {
  final PartDataDetailsActivity activity;

  MessageObserver(PartDataDetailsActivity partDataDetailsActivity) {
    this.activity = partDataDetailsActivity;
  }

  @Override
  public final void onChanged(String str) {
    if (str != null) {
      AlertDialog create = AndroidDialogsKt.alert(this.activity, str, null, DismissButtonDialog.instance).show();
    }
  }
}
