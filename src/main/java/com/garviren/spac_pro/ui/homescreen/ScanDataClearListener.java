/*
 * Runs after each single stored item is deleted and adds one to the counter held by its
 * DeleteItemListener. When the count reaches the number of items in the listing, it closes the
 * loading dialog, empties the activity's scanned list and shows a confirmation alert.
 */
package com.garviren.spac_pro.ui.homescreen;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.collections.CollectionsKt;

import org.jetbrains.anko.AndroidDialogsKt;

final class ScanDataClearListener<TResult> implements OnSuccessListener<Void> {
    final DeleteItemListener parent;

    ScanDataClearListener(DeleteItemListener listener) {
        this.parent = listener;
    }

    @Override
    public final void onSuccess(Void it) {
        DeleteItemListener owner = this.parent;
        ++owner.counter.element;
        // Once every stored item has been deleted, clear the list and tell the user.
        if (owner.counter.element == owner.listResult.getItems().size()) {
            HomeActivity.getLoadingDialog(this.parent.host.outer.activity).dismiss();
            this.parent.host.outer.activity.setScanned(CollectionsKt.emptyList());
            // DismissDialogBuilder makes this alert non-cancelable, so it is closed with its
            // Dismiss button.
            AndroidDialogsKt.alert(this.parent.host.outer.activity, "All Scanned data has been removed successfully.", null, DismissDialogBuilder.instance).show();
        }
    }
}
