/*
 * After a Firebase Storage upload succeeds, asks the same storage reference for its download URL
 * and hands the result to UploadUrlListener, which keeps this listener so that it can reach the
 * screen.
 */
package com.garviren.spac_pro.ui.quality;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

final class UploadSuccessListener<TResult> implements OnSuccessListener<UploadTask.TaskSnapshot> {
	final UploadPhotoScreen screen;
	final StorageReference reference;

	UploadSuccessListener(UploadPhotoScreen screen, StorageReference reference) {
		this.screen = screen;
		this.reference = reference;
	}

	@Override
	public final void onSuccess(UploadTask.TaskSnapshot it) {
		// The snapshot is not read; the URL fetch is a second asynchronous task, and
		// UploadUrlListener dismisses the dialog when it succeeds.
		this.reference.getDownloadUrl().addOnSuccessListener(new UploadUrlListener(this));
	}
}
