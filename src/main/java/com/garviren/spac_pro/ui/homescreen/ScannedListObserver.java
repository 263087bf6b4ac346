/*
 * Passes each non-null list of scanned records from a LiveData to HomeActivity.setScanned. Null
 * emissions are skipped, so the activity's scanned data stays as it was.
 */
package com.garviren.spac_pro.ui.homescreen;

import androidx.lifecycle.Observer;

import com.garviren.spac_pro.model.Data;

import java.util.List;

final class ScannedListObserver<T> implements Observer {
    final HomeActivity activity;
    
    
    ScannedListObserver(final HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onChanged(final Object o) {
        this.handleScannedList((List<Data.Scanned>)o);
    }
    
    public final void handleScannedList(final List<Data.Scanned> list) {
        if (list == null) {
            return;
        }
        this.activity.setScanned(list);
    }
}
