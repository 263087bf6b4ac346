/*
 * Kotlin lambda that configures the Anko alert built by MessageObserver, adding a positive "Close"
 * button whose handler finishes the activity.
 */
package com.garviren.spac_pro.ui.quality;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AlertBuilder;

final class CloseButtonBuilder extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object value) {
         // The untyped Function1 entry point casts its argument to the builder and returns Unit,
         // as Kotlin lambdas require.
         this.configure((AlertBuilder) value);
         return Unit.INSTANCE;
    }

    public final void configure(AlertBuilder<? extends DialogInterface> builder) {
         builder.positiveButton("Close", new FinishOnDismissHandler(this));
    }

    CloseButtonBuilder(MessageObserver parent) {
         // Arity 1: the lambda takes the single builder argument.
         super(1);
         this.parent = parent;
    }

    final MessageObserver parent;
}
