/*
 * A no-argument action for ScannedDataFragment that asks the fragment's view model to fetch all
 * scanned items again. Because it is a Function0, it can be handed to RefreshListener2 as the
 * refresh action.
 */
package com.garviren.spac_pro.ui.homescreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetryAction extends Lambda<Unit> implements Function0<Unit> {
    final ScannedDataFragment owner;

    RetryAction(ScannedDataFragment scannedDataFragment) {
        super(0);
        this.owner = scannedDataFragment;
    }

    public final void invokeRetry() {
        ScannedDataFragment.viewModelOf(this.owner).fetchAllScanned();
    }

    @Override
    public Unit invoke() {
        invokeRetry();
        return Unit.INSTANCE;
    }
}
