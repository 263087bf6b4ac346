/*
 * Handles the Ok button of the alert that ItemAddedObserver raises. It goes from its
 * FinishOkDialogBuilder to that observer and finishes the observer's activity.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FinishActivityListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    final FinishOkDialogBuilder owner;

    FinishActivityListener(FinishOkDialogBuilder finishOkDialogBuilder) {
        super(1);
        this.owner = finishOkDialogBuilder;
    }

    public final void onDialogClick(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "it");
        // Two steps are needed because only the observer holds the activity. The builder holds the
        // observer, and this listener holds the builder.
        this.owner.owner.activity.finish();
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface) {
        onDialogClick(dialogInterface);
        return Unit.INSTANCE;
    }
}
