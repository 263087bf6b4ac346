/*
 * Shows or hides the activity's loading dialog as a Boolean value changes: true shows it, false
 * dismisses it, and null leaves it as it is.
 */
package com.garviren.spac_pro.ui.quality;

import androidx.lifecycle.Observer;

final class BooleanDialogObserver<T> implements Observer<Boolean> {

    BooleanDialogObserver(QualityScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean loading) {
        if (loading != null) {
            if (loading.booleanValue()) {
                QualityScanActivity.getLoading(this.activity).show();
            } else {
                QualityScanActivity.getLoading(this.activity).dismiss();
            }
        }

    }

   final QualityScanActivity activity;
}
