/*
 * Removes one image from the screen only: the entry at the configurator's position leaves the
 * activity's image data list, the slide at its sliderIndex leaves the slider, and a toast
 * confirms. No database call is made here.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;
import android.widget.Toast;

import app.resources.ViewIds;

import com.glide.slider.library.SliderLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RemoveImageListener extends Lambda implements Function1 {
  final RemoveImageDialogConfigurator outer;

  RemoveImageListener(RemoveImageDialogConfigurator outer) {
    super(1);
    this.outer = outer;
  }

  @Override
  public Object invoke(Object o) {
    removeImage((DialogInterface) o);
    return Unit.INSTANCE;
  }

  public final void removeImage(DialogInterface it) {
    PartDataDetailsActivity.getImageDataList(outer.activity).remove(outer.position);

    SliderLayout sliderLayout = (SliderLayout) outer.activity.findCachedView(ViewIds.slider_part_data);
    // Both indexes come from the configurator, as fixed when its dialog was built.
    sliderLayout.removeSliderAt(outer.sliderIndex);

    Toast toast = Toast.makeText(outer.activity, "Image has beed sucessfully removed.", Toast.LENGTH_SHORT);
    toast.show();
  }
}
