package com.garviren.spac_pro.ui.quality;

import android.content.DialogInterface;

import g.f.a.b_2;
import g.f.b.l_2;

/**
 * Shared stateless handler attached to the "Dismiss" button; its body does nothing.
 */
final class DismissClickHandler extends l_2 implements b_2 {
   public static final DismissClickHandler INSTANCE = new DismissClickHandler();

   DismissClickHandler() {
      super(1);
   }

   @Override
   public Object a(Object arg) {
      invoke((DialogInterface) arg);
      return g.s.a;
   }

   public final void invoke(DialogInterface dialog) {
      // No action on dismiss.
   }
}
