package com.garviren.spac_pro.ui.quality;

import androidx.lifecycle.Observer;

import org.jetbrains.anko.AndroidDialogsKt;

final class ScanResultObserver<T> implements Observer<Boolean> {
	final UploadPhotoScreen screen;

	ScanResultObserver(UploadPhotoScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onChanged(Boolean it) {
		if (it != null && it) {
			// Only true shows the confirmation alert; a refused result is told by the error alert.
			it.booleanValue();
			AndroidDialogsKt.alert(screen, "Scan Result data added.", null, new OkDialogConfigurator(this)).show();
		}
	}
}
