package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * "Dismiss" button of the download-done dialog. It does nothing beyond the argument check, so it
 * is a shared instance.
 */
final class DownloadDoneDismissListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<DialogInterface, kotlin.Unit> {
    public static final DownloadDoneDismissListener INSTANCE = new DownloadDoneDismissListener();

    DownloadDoneDismissListener() {
        super(1);
    }

    public final void onDialogClick(DialogInterface dialogInterface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "it");
    }

    @Override
    public kotlin.Unit invoke(DialogInterface dialogInterface) {
        onDialogClick(dialogInterface);
        return kotlin.Unit.INSTANCE;
    }
}
