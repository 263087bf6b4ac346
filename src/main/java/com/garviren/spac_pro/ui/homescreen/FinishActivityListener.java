package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * "Ok" button after an item is added. It reaches AddItemActivity through FinishOkDialogBuilder and
 * ItemAddedObserver, then finishes it.
 */
final class FinishActivityListener extends g.f.b.l_2 implements g.f.a.b_2<DialogInterface, g.s> {
    final FinishOkDialogBuilder owner;

    FinishActivityListener(FinishOkDialogBuilder finishOkDialogBuilder) {
        super(1);
        this.owner = finishOkDialogBuilder;
    }

    public final void onDialogClick(DialogInterface dialogInterface) {
        g.f.b.k_2.b(dialogInterface, "it");
        this.owner.owner.activity.finish();
    }

    @Override
    public g.s a(DialogInterface dialogInterface) {
        onDialogClick(dialogInterface);
        return g.s.a;
    }
}
