/*
 * Sets up an Anko alert builder with one positive button labelled Dismiss whose handler is the
 * no-op DismissAction. RefreshErrorObserver passes the shared instance as the builder block when
 * it shows an error alert, so every such alert gets the same single button.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AlertBuilder;

final class DismissButtonConfigurer extends Lambda implements Function1
{
    public static final DismissButtonConfigurer instance = new DismissButtonConfigurer();
    
    
    DismissButtonConfigurer() {
        super(1);
    }
    
    @Override
    public Object invoke(final Object o) {
        this.configureDismissButton((AlertBuilder<? extends DialogInterface>)o);
        return Unit.INSTANCE;
    }
    
    public final void configureDismissButton(final AlertBuilder<? extends DialogInterface> builder) {
        builder.positiveButton("Dismiss", DismissAction.instance);
    }
}
