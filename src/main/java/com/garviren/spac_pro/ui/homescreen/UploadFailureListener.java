/*
 * Failure handler for an upload on the part-details screen. It dismisses the loading dialog, then
 * shows a short toast reading Failed followed by the exception message; a null message prints as
 * null.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

final class UploadFailureListener implements OnFailureListener {
    final PartDataDetailsActivity activity;
    
    
    UploadFailureListener(final PartDataDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onFailure(final Exception ex) {
        PartDataDetailsActivity.getLoadingDialog(this.activity).dismiss();
        final Toast show = Toast.makeText(this.activity, (CharSequence)("Failed " + ex.getMessage()), 0);
        show.show();
    }
}
