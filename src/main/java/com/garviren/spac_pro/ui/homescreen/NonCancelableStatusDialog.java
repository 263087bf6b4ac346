/*
 * Anko alert configurator for the completion alert that StorageListListener2 shows when the images
 * folder is already empty. The dialog is made non-cancelable, which leaves the no-op "Dismiss"
 * button as the only way to close it.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AlertBuilder;

final class NonCancelableStatusDialog extends Lambda<Unit> implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
  public static final NonCancelableStatusDialog instance = new NonCancelableStatusDialog();

  NonCancelableStatusDialog() {
    super(1);
  }

  @Override
  public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
    configureDialog(builder);
    return Unit.INSTANCE;
  }

  public final void configureDialog(AlertBuilder<? extends DialogInterface> builder) {
    // With cancel turned off, the positive button becomes the only way the dialog closes.
    builder.setCancelable(false);
    builder.positiveButton("Dismiss", NoOpCloseHandler.instance);
  }
}
