package com.garviren.spac_pro.ui.quality;

import android.content.DialogInterface;
import android.content.Intent;

import g.f.a.b_2;
import g.f.b.l_2;

final class OkClickHandler extends l_2 implements b_2 {
   final OkDialogConfigurator configurator;

   OkClickHandler(OkDialogConfigurator configurator) {
      super(1);
      this.configurator = configurator;
   }

   @Override
   public Object a(Object arg) {
      invoke((DialogInterface) arg);
      return g.s.a;
   }

   /**
    * Reports RESULT_OK (-1) with an empty intent and closes the upload screen, so the caller's
    * result callback sees success.
    */
   public final void invoke(DialogInterface dialog) {
      Intent intent = new Intent();
      this.configurator.observer.screen.setResult(-1, intent);
      this.configurator.observer.screen.finish();
   }
}
