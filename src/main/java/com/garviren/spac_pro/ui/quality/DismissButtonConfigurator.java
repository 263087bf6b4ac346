package com.garviren.spac_pro.ui.quality;

import android.content.DialogInterface;

import g.f.a.b_2;
import g.f.b.l_2;
import k.a.a.a_2;

/**
 * Stateless builder setup that adds a "Dismiss" button with a no-op handler, shared through
 * INSTANCE.
 */
final class DismissButtonConfigurator extends l_2 implements b_2 {
   public static final DismissButtonConfigurator INSTANCE = new DismissButtonConfigurator();

   DismissButtonConfigurator() {
      super(1);
   }

   @Override
   public Object a(Object arg) {
      invoke((a_2) arg);
      return g.s.a;
   }

   public final void invoke(a_2<? extends DialogInterface> builder) {
      builder.b("Dismiss", DismissClickHandler.INSTANCE);
   }
}
