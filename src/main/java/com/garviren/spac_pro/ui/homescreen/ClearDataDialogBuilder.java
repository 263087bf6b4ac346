package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * Builds a two-button dialog. "Clear Data" runs ExitDialogAction, bound to this builder. "Cancel"
 * runs no action.
 */
final class ClearDataDialogBuilder extends g.f.b.l_2 implements g.f.a.b_2<k.a.a.a_2<? extends DialogInterface>, g.s> {
    final HomeActivity activity;

    ClearDataDialogBuilder(HomeActivity homeActivity) {
        super(1);
        this.activity = homeActivity;
    }

    public final void configure(k.a.a.a_2<? extends DialogInterface> builder) {
        g.f.b.k_2.b(builder, "$receiver");
        builder.b("Clear Data", new ExitDialogAction(this));
        builder.a("Cancel", NoOpDialogListener2.INSTANCE);
    }

    @Override
    public g.s a(k.a.a.a_2<? extends DialogInterface> builder) {
        configure(builder);
        return g.s.a;
    }
}
