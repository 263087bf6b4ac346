/*
 * Handles the Ok press on the result dialog by returning an empty Intent with code -1
 * (Activity.RESULT_OK) and then finishing the screen, so the calling activity receives the result.
 */
package com.garviren.spac_pro.ui.quality;

import android.content.DialogInterface;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OkClickHandler extends Lambda implements Function1 {
   final OkDialogConfigurator configurator;

   OkClickHandler(OkDialogConfigurator configurator) {
      super(1);
      this.configurator = configurator;
   }

   @Override
   public Object invoke(Object arg) {
      invoke((DialogInterface) arg);
      return Unit.INSTANCE;
   }

   public final void invoke(DialogInterface dialog) {
      Intent intent = new Intent();
      // The result has to be set before finish() or it won't reach the caller.
      this.configurator.observer.screen.setResult(-1, intent);
      this.configurator.observer.screen.finish();
   }
}
