/*
 * Receives the download URL of one listed storage file and resolves it back to a reference through
 * the activity's storage instance. It deletes that file, and StorageDeleteListener then counts the
 * delete. Every listener made for one listing shares the same counter and list result.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.ListResult;

import kotlin.jvm.internal.Ref;

final class FileUrlListener<TResult> implements OnSuccessListener<Uri> {
  final Ref.IntRef counter;
  final ListResult listResult;
  final StorageListListener2 parent;

  FileUrlListener(StorageListListener2 storageListListener2, Ref.IntRef counter, ListResult listResult) {
    this.parent = storageListListener2;
    this.counter = counter;
    this.listResult = listResult;
  }

  @Override
  public final void onSuccess(Uri uri) {
    // Three parent hops reach the activity: StorageListListener2, then ImageListStarter, then
    // DatabaseUpdateListener.
    HomeActivity.getStorage(this.parent.parent.parent.activity).getReferenceFromUrl(uri.toString()).delete().addOnSuccessListener(new StorageDeleteListener(this));
  }
}
