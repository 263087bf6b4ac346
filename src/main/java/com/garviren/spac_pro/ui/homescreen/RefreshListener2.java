package com.garviren.spac_pro.ui.homescreen;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Runs the given action on a pull-to-refresh. Its return value is only passed to the check.
 */
public final class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    private final kotlin.jvm.functions.Function0 refreshAction;

    public RefreshListener2(kotlin.jvm.functions.Function0 refreshAction) {
        this.refreshAction = refreshAction;
    }

    @Override
    public final void onRefresh() {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(this.refreshAction.invoke(), "invoke(...)");
    }
}
