package com.garviren.spac_pro.ui.homescreen;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    private final g.f.a.a_2 action;
    
    public RefreshListener(final g.f.a.a_2 action) {
        this.action = action;
    }
    
    @Override
    public final void onRefresh() {
        // Every pull-to-refresh gesture runs the action given at construction.
        this.action.c();
    }
}
