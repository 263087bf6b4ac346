/*
 * Confirms a successful update on PartDataDetailsActivity. On true it shows a "Data Successfully
 * Updated." alert whose "Ok" button finishes the activity; false and null show nothing.
 */
package com.garviren.spac_pro.ui.homescreen;

import androidx.lifecycle.Observer;

import org.jetbrains.anko.AndroidDialogsKt;

final class UpdateSuccessObserver<T> implements Observer<Boolean> {
  final PartDataDetailsActivity activity;

  UpdateSuccessObserver(PartDataDetailsActivity partDataDetailsActivity) {
    this.activity = partDataDetailsActivity;
  }

  @Override
  public final void onChanged(Boolean bool) {
    if (bool != null && bool.booleanValue()) {
      // Passes this observer so that FinishActivityAction can reach the activity through it.
      AndroidDialogsKt.alert(this.activity, "Data Successfully Updated.", null, new OkFinishDialog(this)).show();
    }
  }
}
