/*
 * Success handler for removing an image on the part-details screen. It first dismisses the
 * activity's loading dialog, then shows a short toast (duration 0 is Toast.LENGTH_SHORT) saying
 * the image was removed.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

final class ImageDeleteSuccessListener<TResult> implements OnSuccessListener<Void> {
    final PartDataDetailsActivity activity;
    
    
    ImageDeleteSuccessListener(final PartDataDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSuccess(final Void result) {
        PartDataDetailsActivity.getLoadingDialog(this.activity).dismiss();
        final Toast show = Toast.makeText(this.activity, (CharSequence)"Image has beed removed from database", 0);
        show.show();
    }
}
