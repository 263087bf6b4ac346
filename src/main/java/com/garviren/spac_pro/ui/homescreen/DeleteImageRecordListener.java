/*
 * Action of the Remove button in the dialog from RemoveImageUrlConfigurator: shows the loading
 * dialog and queries the "images" node for records whose image_url equals the configurator's URL,
 * passing the result to ImageRecordListener.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import com.google.firebase.database.Query;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DeleteImageRecordListener extends Lambda implements Function1 {
  final RemoveImageUrlConfigurator outer;

  DeleteImageRecordListener(RemoveImageUrlConfigurator outer) {
    super(1);
    this.outer = outer;
  }

  @Override
  public Object invoke(Object o) {
    deleteImageRecord((DialogInterface) o);
    return Unit.INSTANCE;
  }

  public final void deleteImageRecord(DialogInterface it) {
    PartDataDetailsActivity.getLoadingDialog(this.outer.activity).show();
    Query imagesRef = PartDataDetailsActivity.getFirebaseDb(this.outer.activity).getReference("images");
    Query query = imagesRef.orderByChild("image_url").equalTo(this.outer.imageUrl);
    // A single-value listener fires once with the current matches and then detaches.
    query.addListenerForSingleValueEvent(new ImageRecordListener(this));
  }
}
