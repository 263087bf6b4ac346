/*
 * Adapts a Kotlin no-argument function to SwipeRefreshLayout's refresh callback, so each
 * pull-to-refresh gesture runs that function once.
 */
package com.garviren.spac_pro.ui.homescreen;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    private final Function0 refreshAction;

    public RefreshListener2(Function0 refreshAction) {
        this.refreshAction = refreshAction;
    }

    @Override
    public final void onRefresh() {
        // The function's result is only checked to be non-null. If the function returns null,
        // onRefresh throws.
        Intrinsics.checkNotNullExpressionValue(this.refreshAction.invoke(), "invoke(...)");
    }
}
