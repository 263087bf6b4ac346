/*
 * Drives AddItemActivity's loading dialog from a Boolean LiveData: true shows it, false dismisses
 * it, and null leaves it as it is.
 */
package com.garviren.spac_pro.ui.homescreen;

import androidx.lifecycle.Observer;

final class AddItemProgressObserver<T> implements Observer<Boolean> {
    final AddItemActivity activity;

    AddItemProgressObserver(AddItemActivity addItemActivity) {
        this.activity = addItemActivity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        if (bool != null) {
            if (bool) {
                AddItemActivity.getLoadingDialog(this.activity).show();
            } else {
                AddItemActivity.getLoadingDialog(this.activity).dismiss();
            }
        }
    }
}
