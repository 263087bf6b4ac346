package com.garviren.spac_pro.ui.quality;

import android.net.Uri;

import g.f.b.k_2;

final class UploadUrlListener<TResult> implements d.d.a.a.i.g_2<Uri> {
	final UploadSuccessListener parent;

	UploadUrlListener(UploadSuccessListener parent) {
		this.parent = parent;
	}

	/**
	 * Gets the URI fetched for the uploaded file. The loading dialog closes before the URI text is
	 * saved.
	 */
	@Override
	public final void c(Uri it) {
		UploadPhotoScreen.getLoadingDialog(this.parent.screen).dismiss();
		UploadPhotoScreen uploadPhotoScreen = this.parent.screen;
		String uri = it.toString();
		k_2.a(uri, "it.toString()");
		UploadPhotoScreen.saveImageUrl(uploadPhotoScreen, uri);
	}
}
