/*
 * Serves as a click action that does nothing for a dialog button. invoke casts its argument to
 * DialogInterface, passes it to ignore and returns Unit as Function1 requires.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IgnoreDialogClick extends Lambda implements Function1 {
    public static final IgnoreDialogClick instance = new IgnoreDialogClick();

    IgnoreDialogClick() {
        super(1);
    }

    @Override
    public Object invoke(Object dialog) {
        this.ignore((DialogInterface) dialog);
        return Unit.INSTANCE;
    }

    public final void ignore(DialogInterface it) {
        // Nothing to do; the dialog closes on its own.
    }
}
