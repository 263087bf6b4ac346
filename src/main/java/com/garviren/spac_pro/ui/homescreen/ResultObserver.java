/*
 * Forwards each non-null ResponseBody from a LiveData to HomeActivity.handleResult, together with
 * the activity. Null emissions are ignored.
 */
package com.garviren.spac_pro.ui.homescreen;

import androidx.lifecycle.Observer;

import okhttp3.ResponseBody;

final class ResultObserver<T> implements Observer<ResponseBody> {
    final HomeActivity activity;
    
    
    ResultObserver(final HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(final ResponseBody result) {
        if (result == null) {
            return;
        }
        HomeActivity.handleResult(this.activity, result);
    }
}
