/*
 * Receives the full parts list from a LiveData and hands it to HomeActivity.setParts. A null
 * emission is skipped, so the activity's parts stay as they were.
 */
package com.garviren.spac_pro.ui.homescreen;

import androidx.lifecycle.Observer;

import com.garviren.spac_pro.model.Data;

import java.util.List;

final class PartsListObserver<T> implements Observer {
    final HomeActivity activity;
    
    
    PartsListObserver(final HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onChanged(final Object o) {
        this.handlePartsList((List<Data.Parts>)o);
    }
    
    public final void handlePartsList(final List<Data.Parts> list) {
        if (list == null) {
            return;
        }
        this.activity.setParts(list);
    }
}
