/*
 * Shared stateless button callback that does nothing. NonCancelableStatusDialog uses it as its
 * "Dismiss" action, so the press only closes the dialog.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpCloseHandler extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
  public static final NoOpCloseHandler instance = new NoOpCloseHandler();

  NoOpCloseHandler() {
    super(1);
  }

  @Override
  public Unit invoke(DialogInterface dialogInterface) {
    onDialogClick(dialogInterface);
    return Unit.INSTANCE;
  }

  /**
   * The body is empty, so invoke does no work and just returns Unit.
   */
  public final void onDialogClick(DialogInterface dialogInterface) {
  }
}
