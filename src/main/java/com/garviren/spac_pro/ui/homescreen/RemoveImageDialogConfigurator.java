/*
 * Configures the confirmation alert for removing one image: Remove runs RemoveImageListener with
 * this object's values, and Cancel does nothing.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AlertBuilder;

final class RemoveImageDialogConfigurator extends Lambda implements Function1 {
  /**
   * Index into the activity's image data list; RemoveImageListener removes the entry at this
   * index.
   */
  final int position;
  final PartDataDetailsActivity activity;
  /**
   * Index of the slide that RemoveImageListener removes from the slider; kept separately from
   * position.
   */
  final int sliderIndex;

  RemoveImageDialogConfigurator(int position, PartDataDetailsActivity activity, int sliderIndex) {
    super(1);
    this.position = position;
    this.activity = activity;
    this.sliderIndex = sliderIndex;
  }

  @Override
  public Object invoke(Object o) {
    configure((AlertBuilder) o);
    return Unit.INSTANCE;
  }

  public final void configure(AlertBuilder<? extends DialogInterface> receiver) {
    receiver.positiveButton("Remove", new RemoveImageListener(this));
    receiver.negativeButton("Cancel", NoOpCancelListener.INSTANCE);
  }
}
