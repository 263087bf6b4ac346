package com.garviren.spac_pro.ui.quality;

import com.google.firebase.storage.O;

final class UploadSuccessListener<TResult> implements d.d.a.a.i.g_2<O.a_2> {
	final UploadPhotoScreen screen;
	final com.google.firebase.storage.o reference;

	UploadSuccessListener(UploadPhotoScreen screen, com.google.firebase.storage.o reference) {
		this.screen = screen;
		this.reference = reference;
	}

	/**
	 * The snapshot is ignored. The stored reference is used to request the file's URI, and the
	 * loading dialog stays open until then.
	 */
	@Override
	public final void c(O.a_2 it) {
		this.reference.c().a(new UploadUrlListener(this));
	}
}
