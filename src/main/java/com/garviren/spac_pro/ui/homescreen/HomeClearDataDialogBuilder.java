package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * Builds the confirm dialog. "Clear Data" hands off to ClearDataConfirmListener. "Cancel" runs no
 * action.
 */
final class HomeClearDataDialogBuilder extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AlertBuilder<? extends DialogInterface>, kotlin.Unit> {
    final HomeActivity activity;

    HomeClearDataDialogBuilder(HomeActivity homeActivity) {
        super(1);
        this.activity = homeActivity;
    }

    public final void configure(org.jetbrains.anko.AlertBuilder<? extends DialogInterface> builder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$receiver");
        builder.positiveButton("Clear Data", new ClearDataConfirmListener(this));
        builder.negativeButton("Cancel", HomeClearDataCancelListener.INSTANCE);
    }

    @Override
    public kotlin.Unit invoke(org.jetbrains.anko.AlertBuilder<? extends DialogInterface> builder) {
        configure(builder);
        return kotlin.Unit.INSTANCE;
    }
}
