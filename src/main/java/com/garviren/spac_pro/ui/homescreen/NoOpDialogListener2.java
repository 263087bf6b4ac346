/*
 * Handles the Cancel button that ClearDataDialogBuilder adds. It does nothing beyond the non-null
 * check, so the button only closes the dialog.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpDialogListener2 extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    /**
     * The handler keeps no state, so one shared instance is enough.
     */
    public static final NoOpDialogListener2 INSTANCE = new NoOpDialogListener2();

    NoOpDialogListener2() {
        super(1);
    }

    public final void onDialogClick(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "it");
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface) {
        onDialogClick(dialogInterface);
        return Unit.INSTANCE;
    }
}
