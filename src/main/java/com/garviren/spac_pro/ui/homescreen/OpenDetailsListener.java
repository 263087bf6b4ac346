package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * "Open" button of the download-done dialog. It reaches HomeActivity through builder.task and
 * opens the saved CSV.
 */
final class OpenDetailsListener extends g.f.b.l_2 implements g.f.a.b_2<DialogInterface, g.s> {
    final DownloadDoneDialogBuilder builder;

    OpenDetailsListener(DownloadDoneDialogBuilder downloadDoneDialogBuilder) {
        super(1);
        this.builder = downloadDoneDialogBuilder;
    }

    public final void onDialogClick(DialogInterface dialogInterface) {
        g.f.b.k_2.b(dialogInterface, "it");
        HomeActivity.openCsv(this.builder.task.activity);
    }

    @Override
    public g.s a(DialogInterface dialogInterface) {
        onDialogClick(dialogInterface);
        return g.s.a;
    }
}
