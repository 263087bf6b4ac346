/*
 * Runs once the database node has been removed. It lists every file directly under the storage
 * "images" folder, then passes the result to StorageListListener2, or passes a failure to
 * StorageListFailureListener.
 */
package com.garviren.spac_pro.ui.homescreen;

import com.google.android.gms.tasks.OnSuccessListener;

final class ImageListStarter<TResult> implements OnSuccessListener<Void> {
    final DatabaseUpdateListener parent;

    ImageListStarter(DatabaseUpdateListener databaseUpdateListener) {
        this.parent = databaseUpdateListener;
    }

    @Override
    public final void onSuccess(Void result) {
        HomeActivity.getStorage(this.parent.activity).getReference().child("images").listAll().addOnSuccessListener(new StorageListListener2(this)).addOnFailureListener(new StorageListFailureListener(this));
    }
}
