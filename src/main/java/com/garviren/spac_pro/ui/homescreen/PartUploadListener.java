/*
 * Success callback for one image upload, built with that image's index in the activity's image
 * list. Each success dismisses the loading dialog and toasts. Only the index equal to the list's
 * last index clears the list and saves the part. With three images, only the listener for position
 * 2 saves.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

final class PartUploadListener<TResult> implements OnSuccessListener<Void> {
  final PartDataDetailsActivity activity;
  final int position;

  PartUploadListener(PartDataDetailsActivity partDataDetailsActivity, int position) {
    this.activity = partDataDetailsActivity;
    this.position = position;
  }

  @Override
  public final void onSuccess(Void result) {
    PartDataDetailsActivity.getLoadingDialog(this.activity).dismiss();
    // The size is read when this runs, so the check depends on the list not having changed since
    // the uploads began.
    if (this.position == PartDataDetailsActivity.getImageDataList(this.activity).size() - 1) {
      PartDataDetailsActivity.getImageDataList(this.activity).clear();
      PartDataDetailsActivity.savePartsFor(this.activity);
    }
    // 0 is Toast.LENGTH_SHORT.
    Toast makeText = Toast.makeText(this.activity, "Upload Success.", 0);
    makeText.show();
  }
}
