package com.garviren.spac_pro.ui.homescreen;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Runs the given action on a pull-to-refresh. Its return value is only passed to the check.
 */
public final class RefreshListener2 implements SwipeRefreshLayout.b_2 {
    private final g.f.a.a_2 refreshAction;

    public RefreshListener2(g.f.a.a_2 refreshAction) {
        this.refreshAction = refreshAction;
    }

    @Override
    public final void a() {
        g.f.b.k_2.a(this.refreshAction.c(), "invoke(...)");
    }
}
