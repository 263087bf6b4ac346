/*
 * Function1 adapter that casts its argument to DialogInterface and returns Unit without acting;
 * NonCancelableDismissConfigurator uses its shared INSTANCE as the Dismiss button handler.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpDialogListener extends Lambda implements Function1 {
  public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

  NoOpDialogListener() {
    super(1);
  }

  @Override
  public Object invoke(Object o) {
    onClick((DialogInterface) o);
    return Unit.INSTANCE;
  }

  public final void onClick(DialogInterface it) {
    // Nothing to do, the button only closes the dialog.
  }
}
