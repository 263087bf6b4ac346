/*
 * Takes the listing of the images folder and starts the delete of each file. For every file it
 * fetches the download URL and hands it to FileUrlListener, along with one shared counter. With no
 * files it finishes at once, since no delete callback will come: it closes the loading dialog,
 * clears the parts and shows the completion alert.
 */
package com.garviren.spac_pro.ui.homescreen;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import org.jetbrains.anko.AndroidDialogsKt;

final class StorageListListener2<TResult> implements OnSuccessListener<ListResult> {
    final ImageListStarter parent;

    StorageListListener2(ImageListStarter imageListStarter) {
        this.parent = imageListStarter;
    }

    @Override
    public final void onSuccess(ListResult listResult) {
        // One counter for the whole listing, created fresh each time a listing arrives.
        Ref.IntRef counter = new Ref.IntRef();
        counter.element = 0;
        // Only direct file items are used; the sub-folder prefixes in the result are not touched.
        if (listResult.getItems().size() > 0) {
            Iterable<StorageReference> items = listResult.getItems();
            // Each file is deleted through its download URL.
            for (StorageReference item : items) {
                item.getDownloadUrl().addOnSuccessListener(new FileUrlListener(this, counter, listResult));
            }
            // Returning here leaves the finish to StorageDeleteListener, which fires when the
            // count matches the item total.
            return;
        }
        HomeActivity.getLoadingDialog(this.parent.parent.activity).dismiss();
        this.parent.parent.activity.setParts(CollectionsKt.emptyList());
        // Uses NonCancelableStatusDialog, whereas the per-file path uses
        // NonCancelableDismissDialog; both give the same non-cancelable "Dismiss" alert.
        AndroidDialogsKt.alert(this.parent.parent.activity, "All Parts and Images data has been removed successfully.", null, NonCancelableStatusDialog.instance).show();
    }
}
