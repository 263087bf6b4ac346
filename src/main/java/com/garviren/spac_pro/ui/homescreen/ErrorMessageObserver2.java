/*
 * Reacts to error messages for ScannedDataFragment. For each non-null message it first stops the
 * swipe-to-refresh spinner and then shows the message in an alert that has only a Dismiss button.
 * Null values are ignored.
 */
package com.garviren.spac_pro.ui.homescreen;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.ViewIds;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.AndroidDialogsKt;

final class ErrorMessageObserver2<T> implements Observer<String> {
    final ScannedDataFragment owner;

    ErrorMessageObserver2(ScannedDataFragment scannedDataFragment) {
        this.owner = scannedDataFragment;
    }

    @Override
    public final void onChanged(String str) {
        if (str != null) {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ScannedDataFragment
                    .getRootView(this.owner)
                    .findViewById(ViewIds.swipe_refresh_scanned);
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "vv.swipe_refresh_scanned");
            // Stopping the indicator here keeps a failed pull-to-refresh from leaving the spinner
            // running behind the alert.
            swipeRefreshLayout.setRefreshing(false);
            // requireActivity gives the alert an Activity context. It throws if the fragment is no
            // longer attached when the message arrives.
            AndroidDialogsKt.alert(this.owner.requireActivity(),
                    str,
                    null,
                    DismissOnlyDialogBuilder.INSTANCE).show();
        }
    }
}
