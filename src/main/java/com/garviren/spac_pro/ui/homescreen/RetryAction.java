package com.garviren.spac_pro.ui.homescreen;

/**
 * Retry action for ScannedDataFragment. It fetches the scanned list again through the fragment's
 * view model.
 */
final class RetryAction extends g.f.b.l_2 implements g.f.a.a_2<g.s> {
    final ScannedDataFragment owner;

    RetryAction(ScannedDataFragment scannedDataFragment) {
        super(0);
        this.owner = scannedDataFragment;
    }

    public final void invokeRetry() {
        ScannedDataFragment.viewModelOf(this.owner).fetchScanned();
    }

    @Override
    public g.s c() {
        invokeRetry();
        return g.s.a;
    }
}
