package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * Builds a dialog whose only button is "Ok". Pressing it closes AddItemActivity through
 * FinishActivityListener.
 */
final class FinishOkDialogBuilder extends g.f.b.l_2 implements g.f.a.b_2<k.a.a.a_2<? extends DialogInterface>, g.s> {
    final ItemAddedObserver owner;

    FinishOkDialogBuilder(ItemAddedObserver itemAddedObserver) {
        super(1);
        this.owner = itemAddedObserver;
    }

    public final void configure(k.a.a.a_2<? extends DialogInterface> builder) {
        g.f.b.k_2.b(builder, "$receiver");
        builder.b("Ok", new FinishActivityListener(this));
    }

    @Override
    public g.s a(k.a.a.a_2<? extends DialogInterface> builder) {
        configure(builder);
        return g.s.a;
    }
}
