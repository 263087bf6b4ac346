/*
 * Configures the alert shown after a CSV download. Open calls HomeActivity.openCsv through
 * OpenDetailsListener, and Dismiss uses DownloadDoneDismissListener, which does nothing.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AlertBuilder;

final class DownloadDoneDialogBuilder extends Lambda<Unit> implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
    /**
     * When Open is pressed, OpenDetailsListener reaches the activity through this field as
     * task.activity.
     */
    final CsvDownloadTask task;

    DownloadDoneDialogBuilder(CsvDownloadTask csvDownloadTask) {
        super(1);
        this.task = csvDownloadTask;
    }

    public final void configure(AlertBuilder<? extends DialogInterface> builder) {
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        builder.positiveButton("Open", new OpenDetailsListener(this));
        builder.negativeButton("Dismiss", DownloadDoneDismissListener.INSTANCE);
    }

    @Override
    public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
        configure(builder);
        return Unit.INSTANCE;
    }
}
