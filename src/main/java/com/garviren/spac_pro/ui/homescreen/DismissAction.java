/*
 * A shared, stateless callback that takes a dialog, does nothing and returns Unit;
 * DismissButtonConfigurer attaches it to a Dismiss button, so pressing that button adds nothing
 * beyond the button's own default behaviour.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DismissAction extends Lambda implements Function1
{
    public static final DismissAction instance = new DismissAction();
    
    
    DismissAction() {
        super(1);
    }
    
    @Override
    public Object invoke(final Object o) {
        this.handleDismiss((DialogInterface)o);
        return Unit.INSTANCE;
    }
    
    public final void handleDismiss(final DialogInterface dialogInterface) {
        // No extra action when the dialog is dismissed.
    }
}
