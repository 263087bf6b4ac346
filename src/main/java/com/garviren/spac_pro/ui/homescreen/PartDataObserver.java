/*
 * Fills the part detail screen whenever a part is posted. It stores the part on the activity,
 * copies name, kanban number, part number, quantity and supplier into the edit fields, then
 * rebuilds the image slider. With an image list, one clickable slide per image replaces the
 * no-image text. Without one, the text is shown and the slider hidden. Null emissions leave the
 * screen unchanged.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.model.Data;
import app.barcode.scan.CameraUtils;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.TextSliderView;

import java.util.List;

final class PartDataObserver<T> implements Observer<Data.Parts> {
  final PartDataDetailsActivity activity;

  PartDataObserver(PartDataDetailsActivity partDataDetailsActivity) {
    this.activity = partDataDetailsActivity;
  }

  @Override
  public final void onChanged(Data.Parts parts) {
    if (parts != null) {
      // Stores the shown part on the activity through its static setter before the fields are
      // filled.
      PartDataDetailsActivity.setPartData(this.activity, parts);
      EditText editText = (EditText) this.activity.findCachedView(R.id.et_part_name);
      editText.setText(parts.getPart_name());
      EditText editText2 = (EditText) this.activity.findCachedView(R.id.et_kanban_no);
      editText2.setText(parts.getKanban_no());
      EditText editText3 = (EditText) this.activity.findCachedView(R.id.et_part_no);
      editText3.setText(parts.getPart_no());
      EditText editText4 = (EditText) this.activity.findCachedView(R.id.et_qty);
      // Quantity is numeric, so it is turned into text; for example, 12 becomes "12".
      editText4.setText(String.valueOf(parts.getQty()));
      EditText editText5 = (EditText) this.activity.findCachedView(R.id.et_supplier);
      editText5.setText(parts.getSupplier());
      // A non-null but empty list also takes this branch. The loop then adds no slides, yet the
      // slider is shown and the no-image text hidden.
      if (parts.getImages() != null) {
        int size = parts.getImages().size();
        // A part emitted again, as to a recreated screen, replaces the slides instead of adding to them.
        ((SliderLayout) this.activity.findCachedView(R.id.slider_part_data)).removeAllSliders();
        // One slide per image, carrying its URL in the slide's bundle.
        for (int i = 0; i < size; i++) {
          // Each slide is built against the activity, which also receives slide clicks.
          TextSliderView sliderView = new TextSliderView(this.activity);
          List<Data.Images> images = parts.getImages();
          sliderView.image(images.get(i).getImage_url());
          List<Data.Images> images2 = parts.getImages();
          sliderView.description(images2.get(i).getDescription());
          sliderView.setProgressBarVisible(true);
          sliderView.setOnSliderClickListener(this.activity);
          // The bundle is attached first so that getBundle returns it for the URL put in below.
          sliderView.bundle(new Bundle());
          Bundle bundle = sliderView.getBundle();
          List<Data.Images> images3 = parts.getImages();
          // A click handler reading the slide's bundle must use the key "image_url" to get the
          // image back.
          bundle.putString("image_url", images3.get(i).getImage_url());
          ((SliderLayout) this.activity.findCachedView(R.id.slider_part_data)).addSlider(sliderView);
        }
        TextView textView = (TextView) this.activity.findCachedView(R.id.tv_no_image);
        CameraUtils.hideView(textView);
        SliderLayout sliderLayout = (SliderLayout) this.activity.findCachedView(R.id.slider_part_data);
        CameraUtils.showView(sliderLayout);
        // Returning skips the no-image branch below.
        return;
      }
      TextView textView2 = (TextView) this.activity.findCachedView(R.id.tv_no_image);
      CameraUtils.showView(textView2);
      SliderLayout sliderLayout2 = (SliderLayout) this.activity.findCachedView(R.id.slider_part_data);
      // Shown and hidden in the opposite order to the branch above, so exactly one of text and
      // slider is visible.
      CameraUtils.hideView(sliderLayout2);
    }
  }
}
