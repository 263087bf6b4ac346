package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * Builds the download-done dialog. "Open" opens the saved CSV through the task's activity.
 * "Dismiss" runs no action.
 */
final class DownloadDoneDialogBuilder extends g.f.b.l_2 implements g.f.a.b_2<k.a.a.a_2<? extends DialogInterface>, g.s> {
    final CsvDownloadTask task;

    DownloadDoneDialogBuilder(CsvDownloadTask csvDownloadTask) {
        super(1);
        this.task = csvDownloadTask;
    }

    public final void configure(k.a.a.a_2<? extends DialogInterface> builder) {
        g.f.b.k_2.b(builder, "$receiver");
        builder.b("Open", new OpenDetailsListener(this));
        builder.a("Dismiss", DownloadDoneDismissListener.INSTANCE);
    }

    @Override
    public g.s a(k.a.a.a_2<? extends DialogInterface> builder) {
        configure(builder);
        return g.s.a;
    }
}
