package com.garviren.spac_pro.ui.homescreen;

/**
 * Refresh action for PartDataFragment. It fetches the part list again through the fragment's view
 * model.
 */
final class ResetDataAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    final PartDataFragment owner;

    ResetDataAction(PartDataFragment partDataFragment) {
        super(0);
        this.owner = partDataFragment;
    }

    public final void invokeReset() {
        PartDataFragment.getViewModel(this.owner).fetchAllParts();
    }

    @Override
    public kotlin.Unit invoke() {
        invokeReset();
        return kotlin.Unit.INSTANCE;
    }
}
