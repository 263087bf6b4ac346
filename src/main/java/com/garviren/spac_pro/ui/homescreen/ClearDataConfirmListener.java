package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * "Clear Data" button. It reaches HomeActivity through the builder that created it and calls
 * clearData there.
 */
final class ClearDataConfirmListener extends g.f.b.l_2 implements g.f.a.b_2<DialogInterface, g.s> {
    final HomeClearDataDialogBuilder builder;

    ClearDataConfirmListener(HomeClearDataDialogBuilder homeClearDataDialogBuilder) {
        super(1);
        this.builder = homeClearDataDialogBuilder;
    }

    public final void onDialogClick(DialogInterface dialogInterface) {
        g.f.b.k_2.b(dialogInterface, "it");
        HomeActivity.clearData(builder.activity);
    }

    @Override
    public g.s a(DialogInterface dialogInterface) {
        onDialogClick(dialogInterface);
        return g.s.a;
    }
}
