/*
 * Anko alert configurator, shared as one stateless instance, that gives MessageObserver's alerts a
 * single "Dismiss" positive button. The button's handler does nothing, so a press only closes the
 * dialog.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AlertBuilder;

final class DismissButtonDialog extends Lambda<Unit> implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
  public static final DismissButtonDialog instance = new DismissButtonDialog();

  DismissButtonDialog() {
    // Arity 1 matches Function1, so invoke takes just the alert builder.
    super(1);
  }

  @Override
  public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
    // The builder is changed in place, and Unit is returned only to satisfy the Kotlin function
    // type.
    configureDialog(builder);
    return Unit.INSTANCE;
  }

  public final void configureDialog(AlertBuilder<? extends DialogInterface> builder) {
    builder.positiveButton("Dismiss", NoOpDismissHandler.instance);
  }
}
