package com.garviren.spac_pro.ui.homescreen;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;

import org.jetbrains.anko.AndroidDialogsKt;

/**
 * Reacts to the item-added flag: true shows the confirmation dialog; false (a failed add) is
 * told by the error dialog.
 */
final class ItemAddedObserver<T> implements Observer<Boolean> {
  final AddItemActivity activity;

  ItemAddedObserver(AddItemActivity addItemActivity) {
    this.activity = addItemActivity;
  }

  @Override
  public final void onChanged(Boolean bool) {
    // A null value shows nothing.
    if (bool != null && bool) {
      boolean booleanValue = bool.booleanValue();
      AlertDialog create = AndroidDialogsKt.alert(this.activity, "Item data added.", null, new FinishOkDialogBuilder(this)).show();
    }
  }
}
