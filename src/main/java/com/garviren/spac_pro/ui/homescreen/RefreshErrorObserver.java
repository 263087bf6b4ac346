/*
 * Error path of the fragment's pull-to-refresh. For each non-null message it stops the swipe
 * spinner and then shows an alert on the host activity with that message and a Dismiss button from
 * DismissButtonConfigurer.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.ViewIds;

import org.jetbrains.anko.AndroidDialogsKt;

final class RefreshErrorObserver<T> implements Observer<String> {
    final PartDataFragment fragment;
    
    
    RefreshErrorObserver(final PartDataFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onChanged(final String s) {
        if (s == null) {
            return;
        }
        ((SwipeRefreshLayout)PartDataFragment.getRootView(this.fragment).findViewById(ViewIds.swipe_refresh_part)).setRefreshing(false);
        // A Fragment is not a Context, so the alert is built on the host activity.
        final AlertDialog alertDialog = (AlertDialog)AndroidDialogsKt.alert(this.fragment.requireActivity(), s, null, DismissButtonConfigurer.instance).show();
    }
}
