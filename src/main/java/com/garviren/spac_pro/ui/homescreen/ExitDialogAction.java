package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

final class ExitDialogAction extends g.f.b.l_2 implements g.f.a.b_2
{
    final ClearDataDialogBuilder outer;
    
    
    ExitDialogAction(final ClearDataDialogBuilder outer) {
        super(1);
        this.outer = outer;
    }
    
    @Override
    public Object a(final Object o) {
        this.onDialogConfirmed((DialogInterface)o);
        return g.s.a;
    }
    
    /**
     * Confirming hands off to HomeActivity.onDialogConfirmed with the activity held by the
     * enclosing ClearDataDialogBuilder.
     */
    public final void onDialogConfirmed(final DialogInterface dialogInterface) {
        HomeActivity.onDialogConfirmed(this.outer.activity);
    }
}
