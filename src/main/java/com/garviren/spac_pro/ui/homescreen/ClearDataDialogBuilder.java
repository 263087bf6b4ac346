/*
 * Configures an Anko alert with two buttons. Clear Data is handled by an ExitDialogAction that is
 * bound to this builder, and Cancel uses NoOpDialogListener2, which does nothing.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AlertBuilder;

final class ClearDataDialogBuilder extends Lambda<Unit> implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
    /**
     * This is the HomeActivity the dialog belongs to. The field is package-visible, so handlers
     * that are given this builder can read it.
     */
    final HomeActivity activity;

    ClearDataDialogBuilder(HomeActivity homeActivity) {
        super(1);
        this.activity = homeActivity;
    }

    public final void configure(AlertBuilder<? extends DialogInterface> builder) {
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        builder.positiveButton("Clear Data", new ExitDialogAction(this));
        builder.negativeButton("Cancel", NoOpDialogListener2.INSTANCE);
    }

    @Override
    public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
        configure(builder);
        return Unit.INSTANCE;
    }
}
