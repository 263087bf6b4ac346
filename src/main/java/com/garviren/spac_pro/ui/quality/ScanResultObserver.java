package com.garviren.spac_pro.ui.quality;

import androidx.lifecycle.Observer;

final class ScanResultObserver<T> implements Observer<Boolean> {
	final UploadPhotoScreen screen;

	ScanResultObserver(UploadPhotoScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onChanged(Boolean it) {
		if (it != null) {
			// The value itself is never used. Any non-null change shows the confirmation alert.
			it.booleanValue();
			org.jetbrains.anko.AndroidDialogsKt.alert(screen, "Scan Result data added.", null, new OkDialogConfigurator(this)).show();
		}
	}
}
