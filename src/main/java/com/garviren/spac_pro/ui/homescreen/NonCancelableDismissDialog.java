package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog setup shown after the last file delete. It calls a(false) and adds one Dismiss button.
 */
final class NonCancelableDismissDialog extends Lambda implements Function1<k.a.a.a_2<? extends DialogInterface>, Unit> {
  public static final NonCancelableDismissDialog instance = new NonCancelableDismissDialog();

  NonCancelableDismissDialog() {
    super(1);
  }

  @Override
  public Unit invoke(k.a.a.a_2<? extends DialogInterface> builder) {
    configureDialog(builder);
    return Unit.INSTANCE;
  }

  public final void configureDialog(k.a.a.a_2<? extends DialogInterface> builder) {
    builder.a(false);
    builder.b("Dismiss", NoOpClickHandler.instance);
  }
}
