package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * Builds the confirm dialog. "Clear Data" hands off to ClearDataConfirmListener. "Cancel" runs no
 * action.
 */
final class HomeClearDataDialogBuilder extends g.f.b.l_2 implements g.f.a.b_2<k.a.a.a_2<? extends DialogInterface>, g.s> {
    final HomeActivity activity;

    HomeClearDataDialogBuilder(HomeActivity homeActivity) {
        super(1);
        this.activity = homeActivity;
    }

    public final void configure(k.a.a.a_2<? extends DialogInterface> builder) {
        g.f.b.k_2.b(builder, "$receiver");
        builder.b("Clear Data", new ClearDataConfirmListener(this));
        builder.a("Cancel", HomeClearDataCancelListener.INSTANCE);
    }

    @Override
    public g.s a(k.a.a.a_2<? extends DialogInterface> builder) {
        configure(builder);
        return g.s.a;
    }
}
