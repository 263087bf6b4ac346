/*
 * Counts each successful file delete against the counter shared by one listing. When the count
 * reaches the number of listed files, it closes the loading dialog, empties the activity's parts
 * and shows the non-cancelable completion alert. With 4 files, the fourth success finishes the
 * wipe whatever the order of arrival.
 */
package com.garviren.spac_pro.ui.homescreen;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import org.jetbrains.anko.AndroidDialogsKt;

final class StorageDeleteListener<TResult> implements OnSuccessListener<Void> {
  final FileUrlListener parent;

  StorageDeleteListener(FileUrlListener fileUrlListener) {
    this.parent = fileUrlListener;
  }

  @Override
  public final void onSuccess(Void result) {
    FileUrlListener fileUrlListener = this.parent;
    Ref.IntRef counter = fileUrlListener.counter;
    // Incremented before the compare, so the first success makes the count 1 and the last makes it
    // equal to the size.
    int count = counter.element + 1;
    counter.element = count;
    // Finish only once every listed file has been deleted.
    if (count == fileUrlListener.listResult.getItems().size()) {
      // Four parent hops reach HomeActivity: FileUrlListener, StorageListListener2,
      // ImageListStarter, then DatabaseUpdateListener.
      HomeActivity.getLoadingDialog(this.parent.parent.parent.parent.activity).dismiss();
      this.parent.parent.parent.parent.activity.setParts(CollectionsKt.emptyList());
      AndroidDialogsKt.alert(this.parent.parent.parent.parent.activity, "All Parts and Images data has been removed successfully.", null, NonCancelableDismissDialog.instance).show();
    }
  }
}
