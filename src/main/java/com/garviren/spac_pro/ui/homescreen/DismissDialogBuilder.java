/*
 * Configures an Anko alert as a modal notice. invoke casts its argument to AlertBuilder and
 * applies build, which turns off cancelling and adds one Dismiss button whose click does nothing
 * more.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AlertBuilder;

final class DismissDialogBuilder extends Lambda implements Function1 {
    /**
     * One shared instance; it has no fields, so it can be reused for any alert.
     */
    public static final DismissDialogBuilder instance = new DismissDialogBuilder();

    DismissDialogBuilder() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        this.build((AlertBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void build(AlertBuilder<? extends DialogInterface> $receiver) {
        $receiver.setCancelable(false);
        $receiver.positiveButton("Dismiss", IgnoreDialogClick.instance);
    }
}
