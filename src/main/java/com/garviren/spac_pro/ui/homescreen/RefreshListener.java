/*
 * Adapts a Kotlin no-argument function to SwipeRefreshLayout's refresh callback. The function is
 * called once each time the user pulls to refresh, and its return value is dropped.
 */
package com.garviren.spac_pro.ui.homescreen;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    private final Function0 action;
    
    public RefreshListener(final Function0 action) {
        this.action = action;
    }
    
    @Override
    public final void onRefresh() {
        this.action.invoke();
    }
}
