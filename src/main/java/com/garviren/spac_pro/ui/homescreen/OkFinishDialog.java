/*
 * Configures the alert shown by UpdateSuccessObserver with one "Ok" button. The button's action,
 * FinishActivityAction, reaches back through this object to finish the details screen.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AlertBuilder;

final class OkFinishDialog extends Lambda<Unit> implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
  /**
   * Kept so that FinishActivityAction can walk outer.outer to reach the activity.
   */
  final UpdateSuccessObserver outer;

  OkFinishDialog(UpdateSuccessObserver updateSuccessObserver) {
    super(1);
    this.outer = updateSuccessObserver;
  }

  @Override
  public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
    configureDialog(builder);
    return Unit.INSTANCE;
  }

  public final void configureDialog(AlertBuilder<? extends DialogInterface> builder) {
    // A new action is built for each dialog, so it always points at this dialog's observer.
    builder.positiveButton("Ok", new FinishActivityAction(this));
  }
}
