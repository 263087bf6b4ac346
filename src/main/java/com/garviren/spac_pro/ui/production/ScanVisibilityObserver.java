/*
 * Mirrors the view model's loading flag onto the activity's loading dialog. True shows the dialog,
 * false dismisses it, and a null value leaves it as it is.
 */
package com.garviren.spac_pro.ui.production;

import androidx.lifecycle.Observer;

final class ScanVisibilityObserver<T> implements Observer<Boolean> {
    final ProductionScanActivity activity;

    ScanVisibilityObserver(ProductionScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean visible) {
        if (visible != null) {
            if (visible) {
                ProductionScanActivity.access$getLoading$p(this.activity).show();
            } else {
                ProductionScanActivity.access$getLoading$p(this.activity).dismiss();
            }
        }

    }
}
