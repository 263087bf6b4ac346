/*
 * Handles a press on the Dismiss button by doing nothing, so the press only closes the dialog,
 * which Android alert buttons do by default.
 */
package com.garviren.spac_pro.ui.quality;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DismissClickHandler extends Lambda implements Function1 {
   public static final DismissClickHandler INSTANCE = new DismissClickHandler();

   DismissClickHandler() {
      super(1);
   }

   @Override
   public Object invoke(Object arg) {
      invoke((DialogInterface) arg);
      return Unit.INSTANCE;
   }

   public final void invoke(DialogInterface dialog) {
      // No action on dismiss.
   }
}
