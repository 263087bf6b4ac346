package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * Cancel button for the clear-data dialog. It does nothing beyond the argument check, so it is
 * shared as one instance.
 */
final class NoOpDialogListener2 extends g.f.b.l_2 implements g.f.a.b_2<DialogInterface, g.s> {
    public static final NoOpDialogListener2 INSTANCE = new NoOpDialogListener2();

    NoOpDialogListener2() {
        super(1);
    }

    public final void onDialogClick(DialogInterface dialogInterface) {
        g.f.b.k_2.b(dialogInterface, "it");
    }

    @Override
    public g.s a(DialogInterface dialogInterface) {
        onDialogClick(dialogInterface);
        return g.s.a;
    }
}
