/*
 * Configures the add-item error alert with a single Dismiss button. Its handler,
 * AddItemErrorDismissListener, does nothing, so pressing the button just closes the alert.
 * AddItemObserver passes the shared instance to Anko's alert.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AlertBuilder;

final class ErrorDismissDialogBuilder extends Lambda<Unit> implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
    public static final ErrorDismissDialogBuilder INSTANCE = new ErrorDismissDialogBuilder();

    ErrorDismissDialogBuilder() {
        super(1);
    }

    public final void configure(AlertBuilder<? extends DialogInterface> builder) {
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        builder.positiveButton("Dismiss", AddItemErrorDismissListener.INSTANCE);
    }

    @Override
    public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
        configure(builder);
        return Unit.INSTANCE;
    }
}
