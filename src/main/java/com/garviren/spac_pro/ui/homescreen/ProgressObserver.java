/*
 * Shows ScannedDataFragment's progress dialog when the observed Boolean is true and dismisses it
 * when the value is false. Null values change nothing.
 */
package com.garviren.spac_pro.ui.homescreen;

import androidx.lifecycle.Observer;

final class ProgressObserver<T> implements Observer<Boolean> {
    final ScannedDataFragment owner;

    ProgressObserver(ScannedDataFragment scannedDataFragment) {
        this.owner = scannedDataFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        if (bool != null) {
            if (bool) {
                ScannedDataFragment.getDialog(this.owner).show();
            } else {
                ScannedDataFragment.getDialog(this.owner).dismiss();
            }
        }
    }
}
