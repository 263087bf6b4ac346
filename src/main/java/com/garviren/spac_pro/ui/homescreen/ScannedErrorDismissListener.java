package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * Dismiss button for the scanned-data error dialog. It does nothing beyond the argument check, so
 * it is a shared instance.
 */
final class ScannedErrorDismissListener extends g.f.b.l_2 implements g.f.a.b_2<DialogInterface, g.s> {
    public static final ScannedErrorDismissListener INSTANCE = new ScannedErrorDismissListener();

    ScannedErrorDismissListener() {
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
