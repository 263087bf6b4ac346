package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog setup for MessageObserver with a single Dismiss button. Unlike the two other Dismiss
 * setups, it never calls a(false).
 */
final class DismissButtonDialog extends Lambda<Unit> implements Function1<org.jetbrains.anko.AlertBuilder<? extends DialogInterface>, Unit> {
  public static final DismissButtonDialog instance = new DismissButtonDialog();

  DismissButtonDialog() {
    super(1);
  }

  @Override
  public Unit invoke(org.jetbrains.anko.AlertBuilder<? extends DialogInterface> builder) {
    configureDialog(builder);
    return Unit.INSTANCE;
  }

  public final void configureDialog(org.jetbrains.anko.AlertBuilder<? extends DialogInterface> builder) {
    builder.positiveButton("Dismiss", NoOpDismissHandler.instance);
  }
}
