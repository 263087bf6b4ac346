/*
 * Ends the upload chain once the download URL is known: it dismisses the upload screen's loading
 * dialog and passes the URL string to saveImageUrl on that screen, reached through the parent
 * listener's screen field.
 */
package com.garviren.spac_pro.ui.quality;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

final class UploadUrlListener<TResult> implements OnSuccessListener<Uri> {
	final UploadSuccessListener parent;

	UploadUrlListener(UploadSuccessListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onSuccess(Uri it) {
		UploadPhotoScreen.getLoadingDialog(this.parent.screen).dismiss();
		UploadPhotoScreen uploadPhotoScreen = this.parent.screen;
		// The Uri is passed on in its string form.
		String uri = it.toString();
		Intrinsics.checkNotNullExpressionValue(uri, "it.toString()");
		UploadPhotoScreen.saveImageUrl(uploadPhotoScreen, uri);
	}
}
