package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Used when the image listing is empty. The setup matches NonCancelableDismissDialog, but the
 * button uses NoOpCloseHandler.
 */
final class NonCancelableStatusDialog extends Lambda implements Function1<k.a.a.a_2<? extends DialogInterface>, Unit> {
  public static final NonCancelableStatusDialog instance = new NonCancelableStatusDialog();

  NonCancelableStatusDialog() {
    super(1);
  }

  @Override
  public Unit invoke(k.a.a.a_2<? extends DialogInterface> builder) {
    configureDialog(builder);
    return Unit.INSTANCE;
  }

  public final void configureDialog(k.a.a.a_2<? extends DialogInterface> builder) {
    builder.a(false);
    builder.b("Dismiss", NoOpCloseHandler.instance);
  }
}
