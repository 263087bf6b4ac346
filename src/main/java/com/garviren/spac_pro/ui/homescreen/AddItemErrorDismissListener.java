/*
 * Supplies the click handler for the Dismiss button that ErrorDismissDialogBuilder puts on the
 * add-item error alert. It does nothing beyond Kotlin's non-null check, so pressing the button
 * only closes the alert.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AddItemErrorDismissListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    /**
     * The handler keeps no state, so one shared instance serves every alert.
     */
    public static final AddItemErrorDismissListener INSTANCE = new AddItemErrorDismissListener();

    AddItemErrorDismissListener() {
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
