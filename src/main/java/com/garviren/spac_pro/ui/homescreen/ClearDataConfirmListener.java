/*
 * Handles the Clear Data button of the dialog that HomeClearDataDialogBuilder configures. When the
 * user confirms, it passes that builder's HomeActivity to HomeActivity.clearData.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClearDataConfirmListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    /**
     * The listener reaches the activity through builder.activity at click time and holds no direct
     * reference to it.
     */
    final HomeClearDataDialogBuilder builder;

    ClearDataConfirmListener(HomeClearDataDialogBuilder homeClearDataDialogBuilder) {
        super(1);
        this.builder = homeClearDataDialogBuilder;
    }

    public final void onDialogClick(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "it");
        HomeActivity.clearData(builder.activity);
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface) {
        onDialogClick(dialogInterface);
        return Unit.INSTANCE;
    }
}
