/*
 * Configures the confirmation alert for removing an image stored by URL: Remove hands this object
 * to DeleteImageRecordListener, which deletes the matching database records, and Cancel does
 * nothing.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AlertBuilder;

final class RemoveImageUrlConfigurator extends Lambda implements Function1 {
  final PartDataDetailsActivity activity;
  /**
   * Matched exactly against the image_url child of each record under "images".
   */
  final String imageUrl;
  final int sliderIndex;

  RemoveImageUrlConfigurator(PartDataDetailsActivity activity, String imageUrl, int sliderIndex) {
    super(1);
    this.activity = activity;
    this.imageUrl = imageUrl;
    this.sliderIndex = sliderIndex;
  }

  @Override
  public Object invoke(Object o) {
    configure((AlertBuilder) o);
    return Unit.INSTANCE;
  }

  public final void configure(AlertBuilder<? extends DialogInterface> receiver) {
    receiver.positiveButton("Remove", new DeleteImageRecordListener(this));
    receiver.negativeButton("Cancel", NoOpRemoveCancelListener.INSTANCE);
  }
}
