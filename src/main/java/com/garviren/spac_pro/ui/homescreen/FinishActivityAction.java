/*
 * Action for the "Ok" button that OkFinishDialog adds. It finishes the PartDataDetailsActivity
 * held by the UpdateSuccessObserver that built the dialog, which closes the screen once an update
 * is confirmed.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FinishActivityAction extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
  final OkFinishDialog outer;

  FinishActivityAction(OkFinishDialog okFinishDialog) {
    super(1);
    this.outer = okFinishDialog;
  }

  @Override
  public Unit invoke(DialogInterface dialogInterface) {
    onDialogOk(dialogInterface);
    return Unit.INSTANCE;
  }

  public final void onDialogOk(DialogInterface dialogInterface) {
    // Two hops: OkFinishDialog, then UpdateSuccessObserver, which holds the activity.
    this.outer.outer.activity.finish();
  }
}
