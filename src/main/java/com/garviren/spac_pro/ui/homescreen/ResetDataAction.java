/*
 * A no-argument action for PartDataFragment that asks the fragment's view model to fetch all parts
 * again. It returns Unit so it can be passed wherever a Kotlin Function0 is expected.
 */
package com.garviren.spac_pro.ui.homescreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResetDataAction extends Lambda<Unit> implements Function0<Unit> {
    final PartDataFragment owner;

    ResetDataAction(PartDataFragment partDataFragment) {
        super(0);
        this.owner = partDataFragment;
    }

    public final void invokeReset() {
        PartDataFragment.getViewModel(this.owner).fetchAllParts();
    }

    @Override
    public Unit invoke() {
        invokeReset();
        return Unit.INSTANCE;
    }
}
