package com.garviren.spac_pro.ui.homescreen;

import com.garviren.spac_pro.model.Data;

final class UploadSuccessListener<TResult> implements com.google.android.gms.tasks.OnSuccessListener<com.google.firebase.storage.UploadTask.TaskSnapshot> {
    final PartDataDetailsActivity activity;
    
    final com.google.firebase.storage.StorageReference storageRef;
    
    final Data.Images images;
    
    final int index;
    
    
    UploadSuccessListener(final PartDataDetailsActivity activity, final com.google.firebase.storage.StorageReference storageRef, final Data.Images images, final int index) {
        this.activity = activity;
        this.storageRef = storageRef;
        this.images = images;
        this.index = index;
    }
    
    @Override
    public final void onSuccess(final com.google.firebase.storage.UploadTask.TaskSnapshot snapshot) {
        // The record is not saved here; it is saved only once ImageUrlListener receives a Uri from
        // this follow-up call.
        this.storageRef.getDownloadUrl().addOnSuccessListener(new ImageUrlListener(this));
    }
}
