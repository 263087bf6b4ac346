package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * "Clear Data" button. It reaches HomeActivity through the builder that created it and calls
 * clearData there.
 */
final class ClearDataConfirmListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<DialogInterface, kotlin.Unit> {
    final HomeClearDataDialogBuilder builder;

    ClearDataConfirmListener(HomeClearDataDialogBuilder homeClearDataDialogBuilder) {
        super(1);
        this.builder = homeClearDataDialogBuilder;
    }

    public final void onDialogClick(DialogInterface dialogInterface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "it");
        HomeActivity.clearData(builder.activity);
    }

    @Override
    public kotlin.Unit invoke(DialogInterface dialogInterface) {
        onDialogClick(dialogInterface);
        return kotlin.Unit.INSTANCE;
    }
}
