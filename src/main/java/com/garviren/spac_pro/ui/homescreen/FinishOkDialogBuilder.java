package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * Builds a dialog whose only button is "Ok". Pressing it closes AddItemActivity through
 * FinishActivityListener.
 */
final class FinishOkDialogBuilder extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AlertBuilder<? extends DialogInterface>, kotlin.Unit> {
    final ItemAddedObserver owner;

    FinishOkDialogBuilder(ItemAddedObserver itemAddedObserver) {
        super(1);
        this.owner = itemAddedObserver;
    }

    public final void configure(org.jetbrains.anko.AlertBuilder<? extends DialogInterface> builder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$receiver");
        builder.positiveButton("Ok", new FinishActivityListener(this));
    }

    @Override
    public kotlin.Unit invoke(org.jetbrains.anko.AlertBuilder<? extends DialogInterface> builder) {
        configure(builder);
        return kotlin.Unit.INSTANCE;
    }
}
