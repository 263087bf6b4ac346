package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * Builds a two-button dialog. "Clear Data" runs ExitDialogAction, bound to this builder. "Cancel"
 * runs no action.
 */
final class ClearDataDialogBuilder extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AlertBuilder<? extends DialogInterface>, kotlin.Unit> {
    final HomeActivity activity;

    ClearDataDialogBuilder(HomeActivity homeActivity) {
        super(1);
        this.activity = homeActivity;
    }

    public final void configure(org.jetbrains.anko.AlertBuilder<? extends DialogInterface> builder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$receiver");
        builder.positiveButton("Clear Data", new ExitDialogAction(this));
        builder.negativeButton("Cancel", NoOpDialogListener2.INSTANCE);
    }

    @Override
    public kotlin.Unit invoke(org.jetbrains.anko.AlertBuilder<? extends DialogInterface> builder) {
        configure(builder);
        return kotlin.Unit.INSTANCE;
    }
}
