/*
 * Finishes a pull-to-refresh in PartDataFragment: each non-null parts list replaces the adapter's
 * data, then the swipe layout's spinner is switched off.
 */
package com.garviren.spac_pro.ui.homescreen;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garviren.spac_pro.model.Data;

import java.util.List;

import app.resources.ViewIds;

final class PartsRefreshObserver<T> implements Observer {
    final PartDataFragment fragment;
    
    
    PartsRefreshObserver(final PartDataFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onChanged(final Object o) {
        this.handlePartsList((List<Data.Parts>)o);
    }
    
    public final void handlePartsList(final List<Data.Parts> list) {
        if (list == null) {
            return;
        }
        // The data is swapped before the spinner stops, so the new rows are already there when the
        // indicator disappears. A null list leaves both unchanged.
        PartDataFragment.getPartDataAdapter(this.fragment).replaceData(list);
        ((SwipeRefreshLayout)PartDataFragment.getRootView(this.fragment).findViewById(ViewIds.swipe_refresh_part)).setRefreshing(false);
    }
}
