/*
 * Once the preceding task succeeds, lists the "scanned" folder of HomeActivity's storage and sends
 * the listing to DeleteAllSuccessListener, or a failure to DeleteAllFailureListener.
 */
package com.garviren.spac_pro.ui.homescreen;

import com.google.android.gms.tasks.OnSuccessListener;

final class StorageListListener<TResult> implements OnSuccessListener<Void> {
  final HomeActivity activity;

  StorageListListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(Void it) {
    HomeActivity.getStorage(this.activity).getReference().child("scanned").listAll().addOnSuccessListener(new DeleteAllSuccessListener(this)).addOnFailureListener(new DeleteAllFailureListener(this));
  }
}
