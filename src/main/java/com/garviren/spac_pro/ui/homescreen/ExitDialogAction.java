/*
 * Called with the dialog when the clear-data dialog is confirmed. It ignores the dialog and calls
 * HomeActivity.onDialogConfirmed with the activity held by the enclosing ClearDataDialogBuilder,
 * reading that field at the moment of confirmation.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExitDialogAction extends Lambda implements Function1
{
    final ClearDataDialogBuilder outer;
    
    
    ExitDialogAction(final ClearDataDialogBuilder outer) {
        super(1);
        this.outer = outer;
    }
    
    @Override
    public Object invoke(final Object o) {
        this.onDialogConfirmed((DialogInterface)o);
        return Unit.INSTANCE;
    }
    
    public final void onDialogConfirmed(final DialogInterface dialogInterface) {
        HomeActivity.onDialogConfirmed(this.outer.activity);
    }
}
