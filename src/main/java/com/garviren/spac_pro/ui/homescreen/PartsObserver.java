/*
 * Receives a single part and wraps it in a one-element list, so it reaches HomeActivity through
 * the same setParts call as a full list. A null part is ignored.
 */
package com.garviren.spac_pro.ui.homescreen;

import androidx.lifecycle.Observer;

import com.garviren.spac_pro.model.Data;

import kotlin.collections.CollectionsKt;

final class PartsObserver<T> implements Observer<Data.Parts> {
    final HomeActivity activity;
    
    
    PartsObserver(final HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(final Data.Parts parts) {
        if (parts == null) {
            return;
        }
        this.activity.setParts(CollectionsKt.listOf(parts));
    }
}
