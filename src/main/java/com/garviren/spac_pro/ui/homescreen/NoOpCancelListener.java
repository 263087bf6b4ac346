/*
 * Function1 adapter whose invoke casts its argument to DialogInterface, calls an empty onClick and
 * returns Unit; RemoveImageDialogConfigurator passes its shared INSTANCE as the Cancel handler.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpCancelListener extends Lambda implements Function1 {
  public static final NoOpCancelListener INSTANCE = new NoOpCancelListener();

  NoOpCancelListener() {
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
