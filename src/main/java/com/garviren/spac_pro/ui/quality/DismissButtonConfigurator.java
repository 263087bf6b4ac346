/*
 * Fills in an Anko alert builder by adding one positive button labelled Dismiss, whose handler
 * does nothing, so pressing it only closes the dialog.
 */
package com.garviren.spac_pro.ui.quality;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AlertBuilder;

final class DismissButtonConfigurator extends Lambda implements Function1 {
   /**
    * One shared instance serves every alert because it holds no state.
    */
   public static final DismissButtonConfigurator INSTANCE = new DismissButtonConfigurator();

   DismissButtonConfigurator() {
      super(1);
   }

   @Override
   public Object invoke(Object arg) {
      invoke((AlertBuilder) arg);
      return Unit.INSTANCE;
   }

   public final void invoke(AlertBuilder<? extends DialogInterface> builder) {
      builder.positiveButton("Dismiss", DismissClickHandler.INSTANCE);
   }
}
