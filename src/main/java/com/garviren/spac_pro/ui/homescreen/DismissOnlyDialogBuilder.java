package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * Error dialog with a single "Dismiss" button. It carries no state, so one instance serves every
 * error.
 */
final class DismissOnlyDialogBuilder extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AlertBuilder<? extends DialogInterface>, kotlin.Unit> {
    public static final DismissOnlyDialogBuilder INSTANCE = new DismissOnlyDialogBuilder();

    DismissOnlyDialogBuilder() {
        super(1);
    }

    public final void configure(org.jetbrains.anko.AlertBuilder<? extends DialogInterface> builder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$receiver");
        builder.positiveButton("Dismiss", ScannedErrorDismissListener.INSTANCE);
    }

    @Override
    public kotlin.Unit invoke(org.jetbrains.anko.AlertBuilder<? extends DialogInterface> builder) {
        configure(builder);
        return kotlin.Unit.INSTANCE;
    }
}
