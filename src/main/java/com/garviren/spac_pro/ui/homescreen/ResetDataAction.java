package com.garviren.spac_pro.ui.homescreen;

/**
 * Refresh action for PartDataFragment. It fetches the part list again through the fragment's view
 * model.
 */
final class ResetDataAction extends g.f.b.l_2 implements g.f.a.a_2<g.s> {
    final PartDataFragment owner;

    ResetDataAction(PartDataFragment partDataFragment) {
        super(0);
        this.owner = partDataFragment;
    }

    public final void invokeReset() {
        PartDataFragment.getViewModel(this.owner).fetchParts();
    }

    @Override
    public g.s c() {
        invokeReset();
        return g.s.a;
    }
}
