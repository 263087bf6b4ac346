package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * Cancel button for the home clear-data dialog. It does nothing beyond the argument check, so one
 * shared instance serves.
 */
final class HomeClearDataCancelListener extends g.f.b.l_2 implements g.f.a.b_2<DialogInterface, g.s> {
    public static final HomeClearDataCancelListener INSTANCE = new HomeClearDataCancelListener();

    HomeClearDataCancelListener() {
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
