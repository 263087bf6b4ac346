package com.garviren.spac_pro.ui.quality;

import android.widget.Toast;

import g.f.b.k_2;

final class UploadFailureListener implements d.d.a.a.i.f_2 {
	final UploadPhotoScreen screen;

	UploadFailureListener(UploadPhotoScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void a(Exception e) {
		k_2.b(e, "e");
		UploadPhotoScreen.getLoadingDialog(this.screen).dismiss();
		Toast makeText = Toast.makeText(this.screen, "Failed " + e.getMessage(), 0);
		makeText.show();
		k_2.a(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
	}
}
