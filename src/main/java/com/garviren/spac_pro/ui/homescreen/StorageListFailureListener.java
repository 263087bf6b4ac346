/*
 * Handles a failed listing of the images folder. It closes the activity's loading dialog and shows
 * a short toast.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

final class StorageListFailureListener implements OnFailureListener {
    final ImageListStarter parent;

    StorageListFailureListener(ImageListStarter imageListStarter) {
        this.parent = imageListStarter;
    }

    @Override
    public final void onFailure(Exception exc) {
        HomeActivity.getLoadingDialog(this.parent.parent.activity).dismiss();
        // 0 is Toast.LENGTH_SHORT.
        Toast makeText = Toast.makeText(this.parent.parent.activity, "Error occured when listing firebase storage files.", 0);
        makeText.show();
    }
}
