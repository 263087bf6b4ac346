package com.garviren.spac_pro.ui.homescreen;

/**
 * Retry action for ScannedDataFragment. It fetches the scanned list again through the fragment's
 * view model.
 */
final class RetryAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    final ScannedDataFragment owner;

    RetryAction(ScannedDataFragment scannedDataFragment) {
        super(0);
        this.owner = scannedDataFragment;
    }

    public final void invokeRetry() {
        ScannedDataFragment.viewModelOf(this.owner).fetchAllScanned();
    }

    @Override
    public kotlin.Unit invoke() {
        invokeRetry();
        return kotlin.Unit.INSTANCE;
    }
}
