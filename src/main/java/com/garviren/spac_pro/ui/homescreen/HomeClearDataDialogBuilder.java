/*
 * Configures the clear-data confirmation alert for HomeActivity. Clear Data goes to
 * ClearDataConfirmListener, which calls HomeActivity.clearData, and Cancel goes to a handler that
 * does nothing.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AlertBuilder;

final class HomeClearDataDialogBuilder extends Lambda<Unit> implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
    final HomeActivity activity;

    HomeClearDataDialogBuilder(HomeActivity homeActivity) {
        super(1);
        this.activity = homeActivity;
    }

    public final void configure(AlertBuilder<? extends DialogInterface> builder) {
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        // A new listener is built on each configure call because it carries this builder, and
        // through the builder it reaches the activity.
        builder.positiveButton("Clear Data", new ClearDataConfirmListener(this));
        builder.negativeButton("Cancel", HomeClearDataCancelListener.INSTANCE);
    }

    @Override
    public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
        configure(builder);
        return Unit.INSTANCE;
    }
}
