/*
 * First step after an image file is uploaded. It asks the same storage reference for its download
 * URL and passes the result to ImageUrlListener, which writes the URL into images and saves the
 * record at index. The fields exist only to carry this context on to that second callback.
 */
package com.garviren.spac_pro.ui.homescreen;

import com.garviren.spac_pro.model.Data;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

final class UploadSuccessListener<TResult> implements OnSuccessListener<UploadTask.TaskSnapshot> {
    final PartDataDetailsActivity activity;
    
    final StorageReference storageRef;
    
    final Data.Images images;
    
    final int index;
    
    
    UploadSuccessListener(final PartDataDetailsActivity activity, final StorageReference storageRef, final Data.Images images, final int index) {
        this.activity = activity;
        this.storageRef = storageRef;
        this.images = images;
        this.index = index;
    }
    
    @Override
    public final void onSuccess(final UploadTask.TaskSnapshot snapshot) {
        // The snapshot is not used; the URL comes from a separate request on storageRef.
        this.storageRef.getDownloadUrl().addOnSuccessListener(new ImageUrlListener(this));
    }
}
