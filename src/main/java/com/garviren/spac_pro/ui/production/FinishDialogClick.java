/*
 * Provides a dialog button action that closes the whole screen, not just the dialog. invoke casts
 * its argument to DialogInterface, and finishOnClick finishes the activity reached through the
 * CloseButtonHandler's owner.
 */
package com.garviren.spac_pro.ui.production;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FinishDialogClick extends Lambda implements Function1 {
    final CloseButtonHandler host;

    FinishDialogClick(CloseButtonHandler handler) {
        super(1);
        this.host = handler;
    }

    @Override
    public Object invoke(Object dialog) {
        this.finishOnClick((DialogInterface) dialog);
        return Unit.INSTANCE;
    }

    public final void finishOnClick(DialogInterface it) {
        this.host.owner.activity.finish();
    }
}
