package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

final class DismissAction extends g.f.b.l_2 implements g.f.a.b_2
{
    public static final DismissAction instance = new DismissAction();
    
    
    DismissAction() {
        super(1);
    }
    
    @Override
    public Object a(final Object o) {
        this.handleDismiss((DialogInterface)o);
        // Returns g.s.a whatever the input; handleDismiss does nothing with the dialog.
        return g.s.a;
    }
    
    public final void handleDismiss(final DialogInterface dialogInterface) {
        // No extra action when the dialog is dismissed.
    }
}
