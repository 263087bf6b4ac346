/*
 * Watches an error-message LiveData for the home screen and, for each non-null message, shows an
 * Anko alert on HomeActivity with that text and no title. A null emission shows nothing.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;

import org.jetbrains.anko.AndroidDialogsKt;

final class ErrorMessageObserver<T> implements Observer<String> {
    final HomeActivity activity;
    
    ErrorMessageObserver(final HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(final String s) {
        if (s == null) {
            return;
        }
        final AlertDialog alertDialog = (AlertDialog)AndroidDialogsKt.alert(this.activity, s, null, DismissConfigurator.INSTANCE).show();
    }
}
