package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * Add-item error dialog with one "Dismiss" button. It carries no state, so one shared instance
 * serves.
 */
final class ErrorDismissDialogBuilder extends g.f.b.l_2 implements g.f.a.b_2<k.a.a.a_2<? extends DialogInterface>, g.s> {
    public static final ErrorDismissDialogBuilder INSTANCE = new ErrorDismissDialogBuilder();

    ErrorDismissDialogBuilder() {
        super(1);
    }

    public final void configure(k.a.a.a_2<? extends DialogInterface> builder) {
        g.f.b.k_2.b(builder, "$receiver");
        builder.b("Dismiss", AddItemErrorDismissListener.INSTANCE);
    }

    @Override
    public g.s a(k.a.a.a_2<? extends DialogInterface> builder) {
        configure(builder);
        return g.s.a;
    }
}
