/*
 * Sets up the alert raised by ScanResultObserver so it can't be cancelled and gets an Ok button.
 * That button's OkClickHandler reaches back through this configurator to the observer's screen to
 * close it.
 */
package com.garviren.spac_pro.ui.quality;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AlertBuilder;

final class OkDialogConfigurator extends Lambda implements Function1 {
   final ScanResultObserver observer;

   OkDialogConfigurator(ScanResultObserver observer) {
      super(1);
      this.observer = observer;
   }

   @Override
   public Object invoke(Object arg) {
      invoke((AlertBuilder) arg);
      return Unit.INSTANCE;
   }

   public final void invoke(AlertBuilder<? extends DialogInterface> builder) {
      // Dialog cannot be cancelled; the user must press "Ok".
      builder.setCancelable(false);
      // Passing this lets the handler reach the screen without holding a reference to it itself.
      builder.positiveButton("Ok", new OkClickHandler(this));
   }
}
