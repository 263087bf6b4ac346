package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * Cancel button for the home clear-data dialog. It does nothing beyond the argument check, so one
 * shared instance serves.
 */
final class HomeClearDataCancelListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<DialogInterface, kotlin.Unit> {
    public static final HomeClearDataCancelListener INSTANCE = new HomeClearDataCancelListener();

    HomeClearDataCancelListener() {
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
