/*
 * Configures the alert raised by ItemAddedObserver with a single Ok button, whose
 * FinishActivityListener finishes the observer's activity. The builder keeps the observer so that
 * the listener can reach that activity at click time.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AlertBuilder;

final class FinishOkDialogBuilder extends Lambda<Unit> implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
    final ItemAddedObserver owner;

    FinishOkDialogBuilder(ItemAddedObserver itemAddedObserver) {
        super(1);
        this.owner = itemAddedObserver;
    }

    public final void configure(AlertBuilder<? extends DialogInterface> builder) {
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        builder.positiveButton("Ok", new FinishActivityListener(this));
    }

    @Override
    public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
        configure(builder);
        return Unit.INSTANCE;
    }
}
