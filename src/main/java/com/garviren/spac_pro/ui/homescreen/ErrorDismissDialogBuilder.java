package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * Add-item error dialog with one "Dismiss" button. It carries no state, so one shared instance
 * serves.
 */
final class ErrorDismissDialogBuilder extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AlertBuilder<? extends DialogInterface>, kotlin.Unit> {
    public static final ErrorDismissDialogBuilder INSTANCE = new ErrorDismissDialogBuilder();

    ErrorDismissDialogBuilder() {
        super(1);
    }

    public final void configure(org.jetbrains.anko.AlertBuilder<? extends DialogInterface> builder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$receiver");
        builder.positiveButton("Dismiss", AddItemErrorDismissListener.INSTANCE);
    }

    @Override
    public kotlin.Unit invoke(org.jetbrains.anko.AlertBuilder<? extends DialogInterface> builder) {
        configure(builder);
        return kotlin.Unit.INSTANCE;
    }
}
