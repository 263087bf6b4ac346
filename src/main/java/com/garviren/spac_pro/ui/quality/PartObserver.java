/*
 * Stores each non-null part posted to the activity and refreshes the display. The part's images
 * replace the activity's image list, and the current-kanban label shows the part number through
 * title_current_part.
 */
package com.garviren.spac_pro.ui.quality;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.model.Data;

import app.resources.ViewIds;

import java.util.List;

final class PartObserver<T> implements Observer<Data.Parts> {
   final QualityScanActivity activity;

   PartObserver(QualityScanActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Data.Parts parts) {
      if (parts != null) {
         QualityScanActivity.setPartData(this.activity, parts);
         List<Data.Images> images = parts.getImages();
         // A null image list keeps the previous images. A non-null list is cleared before its
         // images are added, so images never build up across parts.
         if (images != null) {
            QualityScanActivity.getImages(this.activity).clear();
            QualityScanActivity.getImages(this.activity).addAll(images);
         }

         TextView currentKanbanView = (TextView)this.activity.findCachedViewById(ViewIds.tv_current_kanban);
         currentKanbanView.setText(this.activity.getString(R.string.title_current_part, parts.getPart_no()));
      }

   }
}
