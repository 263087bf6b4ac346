/*
 * Empty click handler wrapped as a Function1 that returns Unit; RemoveImageUrlConfigurator hands
 * its shared INSTANCE to the Cancel button, so that choice changes no data.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpRemoveCancelListener extends Lambda implements Function1 {
  public static final NoOpRemoveCancelListener INSTANCE = new NoOpRemoveCancelListener();

  NoOpRemoveCancelListener() {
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
