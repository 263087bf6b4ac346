/*
 * Serves as the Picasso callback for the image load in ScannedDataDetailsActivity. Whether the
 * load succeeds or fails, it hides the img_progress spinner, so the spinner goes away once Picasso
 * reports either outcome.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.widget.ProgressBar;

import app.resources.ViewIds;
import app.barcode.scan.CameraUtils;

import com.squareup.picasso.Callback;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadCallback implements Callback {
    final ScannedDataDetailsActivity activity;

    ImageLoadCallback(ScannedDataDetailsActivity scannedDataDetailsActivity) {
        this.activity = scannedDataDetailsActivity;
    }

    @Override
    public void onError(Exception e) {
        // The exception is neither logged nor shown. The only effect of a failure is that the
        // spinner is hidden.
        ProgressBar progressBar = (ProgressBar) this.activity._$_findCachedViewById(ViewIds.img_progress);
        Intrinsics.checkNotNullExpressionValue(progressBar, "img_progress");
        CameraUtils.hideView(progressBar);
    }

    @Override
    public void onSuccess() {
        ProgressBar progressBar = (ProgressBar) this.activity._$_findCachedViewById(ViewIds.img_progress);
        Intrinsics.checkNotNullExpressionValue(progressBar, "img_progress");
        CameraUtils.hideView(progressBar);
    }
}
