package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * "Open" button of the download-done dialog. It reaches HomeActivity through builder.task and
 * opens the saved CSV.
 */
final class OpenDetailsListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<DialogInterface, kotlin.Unit> {
    final DownloadDoneDialogBuilder builder;

    OpenDetailsListener(DownloadDoneDialogBuilder downloadDoneDialogBuilder) {
        super(1);
        this.builder = downloadDoneDialogBuilder;
    }

    public final void onDialogClick(DialogInterface dialogInterface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "it");
        HomeActivity.openCsv(this.builder.task.activity);
    }

    @Override
    public kotlin.Unit invoke(DialogInterface dialogInterface) {
        onDialogClick(dialogInterface);
        return kotlin.Unit.INSTANCE;
    }
}
