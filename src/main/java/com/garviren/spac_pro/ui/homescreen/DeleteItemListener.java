/*
 * Deletes one stored item once its URI arrives. The URI is turned back into a Firebase Storage
 * reference and deleted, and the success of that delete goes to a ScanDataClearListener.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.ListResult;

import kotlin.jvm.internal.Ref;

final class DeleteItemListener<TResult> implements OnSuccessListener<Uri> {
    final DeleteAllSuccessListener host;
    /**
     * Passed on to ScanDataClearListener, which adds one per finished delete and compares the
     * count with the listing's item count.
     */
    final Ref.IntRef counter;
    final ListResult listResult;

    DeleteItemListener(DeleteAllSuccessListener host, Ref.IntRef counter, ListResult listResult) {
        this.host = host;
        this.counter = counter;
        this.listResult = listResult;
    }

    @Override
    public final void onSuccess(Uri it) {
        HomeActivity.getStorage(this.host.outer.activity).getReferenceFromUrl(it.toString()).delete().addOnSuccessListener(new ScanDataClearListener(this));
    }
}
