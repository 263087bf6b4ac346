package com.garviren.spac_pro.ui.homescreen;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.ViewIds;

/**
 * Handles a non-null error message. It stops the refresh spinner first, so the spinner does not
 * keep turning behind the error dialog.
 */
final class ErrorMessageObserver2<T> implements androidx.lifecycle.t<String> {
    final ScannedDataFragment owner;

    ErrorMessageObserver2(ScannedDataFragment scannedDataFragment) {
        this.owner = scannedDataFragment;
    }

    @Override
    public final void a(String str) {
        if (str != null) {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ScannedDataFragment
                    .getRootView(this.owner)
                    .findViewById(ViewIds.swipe_refresh_scanned);
            g.f.b.k_2.a(swipeRefreshLayout, "vv.swipe_refresh_scanned");
            swipeRefreshLayout.setRefreshing(false);
            // The dialog is shown in the activity returned by ia().
            androidx.fragment.app.j_2 activity = this.owner.ia();
            g.f.b.k_2.a(activity, "requireActivity()");
            k.a.a.e_2.a(activity,
                    str,
                    null,
                    DismissOnlyDialogBuilder.INSTANCE).a();
        }
    }
}
