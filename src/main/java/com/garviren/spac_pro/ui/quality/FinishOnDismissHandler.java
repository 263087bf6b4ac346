/*
 * Click handler for the Close button made by CloseButtonBuilder: it walks back through
 * CloseButtonBuilder and MessageObserver to the QualityScanActivity and finishes it, ignoring the
 * dialog it receives.
 */
package com.garviren.spac_pro.ui.quality;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FinishOnDismissHandler extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object value) {
         this.finishActivity((DialogInterface) value);
         return Unit.INSTANCE;
    }

    public final void finishActivity(DialogInterface elt) {
         // parent.parent is the MessageObserver, and its activity field is the screen to finish.
         this.parent.parent.activity.finish();
    }

    FinishOnDismissHandler(CloseButtonBuilder parent) {
         super(1);
         this.parent = parent;
    }

    final CloseButtonBuilder parent;
}
