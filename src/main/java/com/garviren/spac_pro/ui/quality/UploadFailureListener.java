/*
 * Handles a failed photo upload task: it dismisses the upload screen's loading dialog and shows a
 * toast reading Failed followed by the exception message.
 */
package com.garviren.spac_pro.ui.quality;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

final class UploadFailureListener implements OnFailureListener {
	final UploadPhotoScreen screen;

	UploadFailureListener(UploadPhotoScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onFailure(Exception e) {
		Intrinsics.checkNotNullParameter(e, "e");
		UploadPhotoScreen.getLoadingDialog(this.screen).dismiss();
		// Duration 0 is Toast.LENGTH_SHORT; a null message prints as "Failed null".
		Toast makeText = Toast.makeText(this.screen, "Failed " + e.getMessage(), 0);
		makeText.show();
		Intrinsics.checkNotNullExpressionValue(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
	}
}
