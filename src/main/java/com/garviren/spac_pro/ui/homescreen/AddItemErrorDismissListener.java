package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * Dismiss button for add-item errors. It does nothing beyond the argument check, so it is a shared
 * instance.
 */
final class AddItemErrorDismissListener extends g.f.b.l_2 implements g.f.a.b_2<DialogInterface, g.s> {
    public static final AddItemErrorDismissListener INSTANCE = new AddItemErrorDismissListener();

    AddItemErrorDismissListener() {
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
