package com.garviren.spac_pro.ui.homescreen;

/**
 * Shows each non-null error message in a dialog with one "Dismiss" button. Null values are
 * skipped.
 */
final class AddItemErrorObserver<T> implements androidx.lifecycle.t<String> {
    final AddItemActivity activity;

    AddItemErrorObserver(AddItemActivity addItemActivity) {
        this.activity = addItemActivity;
    }

    @Override
    public final void a(String str) {
        if (str != null) {
            k.a.a.e_2.a(this.activity,
                    str,
                    null,
                    ErrorDismissDialogBuilder.INSTANCE,
                    2,
                    null).a();
        }
    }
}
