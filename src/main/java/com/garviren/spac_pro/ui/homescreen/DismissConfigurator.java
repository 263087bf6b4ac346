/*
 * Anko alert configuration that adds a "Dismiss" positive button handled by NoOpDismissListener;
 * it holds no state, so one shared INSTANCE serves every alert.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AlertBuilder;

final class DismissConfigurator extends Lambda implements Function1 {
  public static final DismissConfigurator INSTANCE = new DismissConfigurator();

  DismissConfigurator() {
    // Arity 1: invoke takes the AlertBuilder being configured.
    super(1);
  }

  @Override
  public Object invoke(Object o) {
    configure((AlertBuilder) o);
    return Unit.INSTANCE;
  }

  public final void configure(AlertBuilder<? extends DialogInterface> receiver) {
    receiver.positiveButton("Dismiss", NoOpDismissListener.INSTANCE);
  }
}
