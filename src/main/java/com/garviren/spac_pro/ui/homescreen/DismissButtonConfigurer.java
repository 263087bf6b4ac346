package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

final class DismissButtonConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
    /**
     * Holds no fields, so one shared instance serves every error dialog.
     */
    public static final DismissButtonConfigurer instance = new DismissButtonConfigurer();
    
    
    DismissButtonConfigurer() {
        super(1);
    }
    
    @Override
    public Object invoke(final Object o) {
        this.configureDismissButton((org.jetbrains.anko.AlertBuilder<? extends DialogInterface>)o);
        return kotlin.Unit.INSTANCE;
    }
    
    public final void configureDismissButton(final org.jetbrains.anko.AlertBuilder<? extends DialogInterface> builder) {
        // The Dismiss label is paired with DismissAction, whose handler does nothing itself.
        builder.positiveButton("Dismiss", DismissAction.instance);
    }
}
