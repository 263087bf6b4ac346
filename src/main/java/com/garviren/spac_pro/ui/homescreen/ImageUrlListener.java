/*
 * Second step of an image upload. It receives the stored file's download URL, writes it into the
 * Images record held by the parent UploadSuccessListener, then saves that record for the parent's
 * index.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

final class ImageUrlListener<TResult> implements OnSuccessListener<Uri> {
    final UploadSuccessListener parent;
    
    ImageUrlListener(final UploadSuccessListener parent) {
        this.parent = parent;
    }
    
    @Override
    public final void onSuccess(final Uri uri) {
        this.parent.images.setImage_url(uri.toString());
        PartDataDetailsActivity.saveImageRecordFor(this.parent.activity, this.parent.images, this.parent.index);
    }
}
