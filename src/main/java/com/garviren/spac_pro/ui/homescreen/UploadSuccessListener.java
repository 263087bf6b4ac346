package com.garviren.spac_pro.ui.homescreen;

import com.garviren.spac_pro.model.Data;

final class UploadSuccessListener<TResult> implements d.d.a.a.i.g_2<com.google.firebase.storage.O.a_2> {
    final PartDataDetailsActivity activity;
    
    final com.google.firebase.storage.o storageRef;
    
    final Data.Images images;
    
    final int index;
    
    
    UploadSuccessListener(final PartDataDetailsActivity activity, final com.google.firebase.storage.o storageRef, final Data.Images images, final int index) {
        this.activity = activity;
        this.storageRef = storageRef;
        this.images = images;
        this.index = index;
    }
    
    @Override
    public final void c(final com.google.firebase.storage.O.a_2 snapshot) {
        // The record is not saved here; it is saved only once ImageUrlListener receives a Uri from
        // this follow-up call.
        this.storageRef.c().a(new ImageUrlListener(this));
    }
}
