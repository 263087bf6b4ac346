/*
 * Handles the Open button of the download-finished alert. It follows its DownloadDoneDialogBuilder
 * to the CsvDownloadTask and hands that task's HomeActivity to HomeActivity.openCsv.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OpenDetailsListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    final DownloadDoneDialogBuilder builder;

    OpenDetailsListener(DownloadDoneDialogBuilder downloadDoneDialogBuilder) {
        super(1);
        this.builder = downloadDoneDialogBuilder;
    }

    public final void onDialogClick(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "it");
        // The activity is reached through builder.task because this listener keeps no direct
        // reference to it.
        HomeActivity.openCsv(this.builder.task.activity);
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface) {
        onDialogClick(dialogInterface);
        return Unit.INSTANCE;
    }
}
