package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * Builds the download-done dialog. "Open" opens the saved CSV through the task's activity.
 * "Dismiss" runs no action.
 */
final class DownloadDoneDialogBuilder extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AlertBuilder<? extends DialogInterface>, kotlin.Unit> {
    final CsvDownloadTask task;

    DownloadDoneDialogBuilder(CsvDownloadTask csvDownloadTask) {
        super(1);
        this.task = csvDownloadTask;
    }

    public final void configure(org.jetbrains.anko.AlertBuilder<? extends DialogInterface> builder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$receiver");
        builder.positiveButton("Open", new OpenDetailsListener(this));
        builder.negativeButton("Dismiss", DownloadDoneDismissListener.INSTANCE);
    }

    @Override
    public kotlin.Unit invoke(org.jetbrains.anko.AlertBuilder<? extends DialogInterface> builder) {
        configure(builder);
        return kotlin.Unit.INSTANCE;
    }
}
