/*
 * Receives the one-time result of the image_url query built by DeleteImageRecordListener. Each
 * matching record is removed from the database. After the last one, the slide at the
 * configurator's sliderIndex is removed, the loading dialog is closed and downloadImage is called
 * with the image URL. If the query is cancelled, the dialog is closed and a toast is shown.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.widget.Toast;

import app.resources.ViewIds;

import com.glide.slider.library.SliderLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Iterator;

public final class ImageRecordListener implements ValueEventListener {
  final DeleteImageRecordListener outer;

  ImageRecordListener(DeleteImageRecordListener outer) {
    this.outer = outer;
  }

  @Override
  public void onDataChange(DataSnapshot dataSnapshot) {
    Iterator children = dataSnapshot.getChildren().iterator();
    // With no matching record nothing below runs, so the dialog is closed here.
    if (!children.hasNext()) {
      PartDataDetailsActivity.getLoadingDialog(this.outer.outer.activity).dismiss();
    }

    while (children.hasNext()) {
      DataSnapshot appleSnapshot = (DataSnapshot) children.next();
      // removeValue deletes asynchronously, and the slide and dialog updates below do not wait for
      // it to finish.
      appleSnapshot.getRef().removeValue();
      // Every matching record is removed; the slide, the dialog and the file are handled once, with
      // the last match.
      if (children.hasNext()) {
        continue;
      }
      SliderLayout sliderLayout = (SliderLayout) this.outer.outer.activity.findCachedView(ViewIds.slider_part_data);
      // sliderIndex was fixed when the confirmation dialog was built.
      sliderLayout.removeSliderAt(this.outer.outer.sliderIndex);
      PartDataDetailsActivity.getLoadingDialog(this.outer.outer.activity).dismiss();
      RemoveImageUrlConfigurator configurator = this.outer.outer;
      PartDataDetailsActivity.downloadImage(configurator.activity, configurator.imageUrl);
    }

  }

  @Override
  public void onCancelled(DatabaseError databaseError) {
    PartDataDetailsActivity.getLoadingDialog(this.outer.outer.activity).dismiss();
    Toast toast = Toast.makeText(this.outer.outer.activity, "Request canceled.", Toast.LENGTH_SHORT);
    toast.show();
  }
}
