/*
 * Failure handler for listing the storage files: closes HomeActivity's loading dialog, reaching
 * the activity through the outer listener, and shows a short error toast.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

final class DeleteAllFailureListener implements OnFailureListener {
  final StorageListListener outer;

  DeleteAllFailureListener(StorageListListener outer) {
    this.outer = outer;
  }

  @Override
  public final void onFailure(Exception it) {
    HomeActivity.getLoadingDialog(this.outer.activity).dismiss();
    Toast toast = Toast.makeText(this.outer.activity, "Error occured when listing firebase storage files.", Toast.LENGTH_SHORT);
    toast.show();
  }
}
