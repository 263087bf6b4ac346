/*
 * Links a successful task to the next stage of a data wipe. It deletes the database node it holds,
 * then hands control to ImageListStarter, which lists and removes the stored image files.
 */
package com.garviren.spac_pro.ui.homescreen;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;

final class DatabaseUpdateListener<TResult> implements OnSuccessListener<Void> {
    /**
     * Kept so every later listener in the chain can reach the screen through its parent links.
     */
    final HomeActivity activity;
    final DatabaseReference dbReference;

    DatabaseUpdateListener(HomeActivity homeActivity, DatabaseReference databaseReference) {
        this.activity = homeActivity;
        this.dbReference = databaseReference;
    }

    @Override
    public final void onSuccess(Void result) {
        // Clear the referenced database node, then go on with the stored images.
        this.dbReference.removeValue().addOnSuccessListener(new ImageListStarter(this));
    }
}
