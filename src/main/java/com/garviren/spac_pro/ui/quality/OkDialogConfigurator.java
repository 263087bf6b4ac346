package com.garviren.spac_pro.ui.quality;

import android.content.DialogInterface;

import g.f.a.b_2;
import g.f.b.l_2;
import k.a.a.a_2;

/**
 * Sets up a dialog with a single "Ok" button that returns a success result and finishes the upload
 * screen.
 */
final class OkDialogConfigurator extends l_2 implements b_2 {
   final ScanResultObserver observer;

   OkDialogConfigurator(ScanResultObserver observer) {
      super(1);
      this.observer = observer;
   }

   @Override
   public Object a(Object arg) {
      invoke((a_2) arg);
      return g.s.a;
   }

   public final void invoke(a_2<? extends DialogInterface> builder) {
      // Dialog cannot be cancelled; the user must press "Ok".
      builder.a(false);
      builder.b("Ok", new OkClickHandler(this));
   }
}
