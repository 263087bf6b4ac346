/*
 * Watches an error-message LiveData for AddItemActivity and shows each non-null message in an Anko
 * alert that has one Dismiss button, built by ErrorDismissDialogBuilder.
 */
package com.garviren.spac_pro.ui.homescreen;

import androidx.lifecycle.Observer;
import org.jetbrains.anko.AndroidDialogsKt;

final class AddItemErrorObserver<T> implements Observer<String> {
    final AddItemActivity activity;

    AddItemErrorObserver(AddItemActivity addItemActivity) {
        this.activity = addItemActivity;
    }

    @Override
    public final void onChanged(String str) {
        // Null values are skipped, so clearing the message shows nothing.
        if (str != null) {
            AndroidDialogsKt.alert(this.activity,
                    str,
                    null,
                    ErrorDismissDialogBuilder.INSTANCE).show();
        }
    }
}
