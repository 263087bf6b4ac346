package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog setup for MessageObserver with a single Dismiss button. Unlike the two other Dismiss
 * setups, it never calls a(false).
 */
final class DismissButtonDialog extends Lambda implements Function1<k.a.a.a_2<? extends DialogInterface>, Unit> {
  public static final DismissButtonDialog instance = new DismissButtonDialog();

  DismissButtonDialog() {
    super(1);
  }

  @Override
  public Unit invoke(k.a.a.a_2<? extends DialogInterface> builder) {
    configureDialog(builder);
    return Unit.INSTANCE;
  }

  public final void configureDialog(k.a.a.a_2<? extends DialogInterface> builder) {
    builder.b("Dismiss", NoOpDismissHandler.instance);
  }
}
