package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

final class DismissButtonConfigurer extends g.f.b.l_2 implements g.f.a.b_2
{
    /**
     * Holds no fields, so one shared instance serves every error dialog.
     */
    public static final DismissButtonConfigurer instance = new DismissButtonConfigurer();
    
    
    DismissButtonConfigurer() {
        super(1);
    }
    
    @Override
    public Object a(final Object o) {
        this.configureDismissButton((k.a.a.a_2<? extends DialogInterface>)o);
        return g.s.a;
    }
    
    public final void configureDismissButton(final k.a.a.a_2<? extends DialogInterface> builder) {
        // The Dismiss label is paired with DismissAction, whose handler does nothing itself.
        builder.b("Dismiss", DismissAction.instance);
    }
}
