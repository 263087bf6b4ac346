/*
 * Configures an Anko alert with a single Dismiss button. Its handler, ScannedErrorDismissListener,
 * does nothing, so the button only closes the alert. ErrorMessageObserver2 uses the shared
 * instance for scanned-data errors.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AlertBuilder;

final class DismissOnlyDialogBuilder extends Lambda<Unit> implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
    /**
     * The builder is stateless, so one instance is reused for every alert.
     */
    public static final DismissOnlyDialogBuilder INSTANCE = new DismissOnlyDialogBuilder();

    DismissOnlyDialogBuilder() {
        super(1);
    }

    public final void configure(AlertBuilder<? extends DialogInterface> builder) {
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        builder.positiveButton("Dismiss", ScannedErrorDismissListener.INSTANCE);
    }

    @Override
    public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
        configure(builder);
        return Unit.INSTANCE;
    }
}
