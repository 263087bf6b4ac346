/*
 * Observes an error-message value and, for each non-null message, shows an Anko alert with that
 * text and a Close button that finishes the activity; null values show nothing.
 */
package com.garviren.spac_pro.ui.quality;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;

import org.jetbrains.anko.AndroidDialogsKt;

final class MessageObserver<T> implements Observer<String> {

    MessageObserver(QualityScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String errorMessage) {
        if (errorMessage != null) {
            AndroidDialogsKt.alert(this.activity, errorMessage, null, new CloseButtonBuilder(this)).show();
        }

    }

    final QualityScanActivity activity;
}
