/*
 * Mirrors a loading flag onto the fragment's progress dialog: true shows it and false dismisses
 * it. A null value is ignored, so the dialog keeps whatever state it has.
 */
package com.garviren.spac_pro.ui.homescreen;

import androidx.lifecycle.Observer;

final class LoadingObserver2<T> implements Observer<Boolean> {
    final PartDataFragment fragment;
    
    
    LoadingObserver2(final PartDataFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onChanged(final Boolean b) {
        if (b == null) {
            return;
        }
        if (b) {
            PartDataFragment.getProgressDialog(this.fragment).show();
        }
        else {
            PartDataFragment.getProgressDialog(this.fragment).dismiss();
        }
    }
}
