/*
 * Pushes each new scanned-item list from LiveData into ScannedDataFragment's adapter and then
 * stops the swipe-refresh spinner, so a finished refresh shows both the new rows and an idle
 * indicator. Null lists are ignored and leave the spinner as it was.
 */
package com.garviren.spac_pro.ui.homescreen;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.ViewIds;
import com.garviren.spac_pro.model.Data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class ScannedListObserver2<T> implements Observer {
    final ScannedDataFragment owner;

    ScannedListObserver2(ScannedDataFragment scannedDataFragment) {
        this.owner = scannedDataFragment;
    }

    @Override
    public void onChanged(Object o) {
        // The observer is raw-typed, so the value is cast to a list here without a type check.
        showScannedList((List) o);
    }

    public final void showScannedList(List<Data.Scanned> list) {
        if (list != null) {
            ScannedAdapter scannedAdapter = ScannedDataFragment.getScannedAdapter(this.owner);
            scannedAdapter.updateData(list);
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ScannedDataFragment
                    .getRootView(this.owner)
                    .findViewById(ViewIds.swipe_refresh_scanned);
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "vv.swipe_refresh_scanned");
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
