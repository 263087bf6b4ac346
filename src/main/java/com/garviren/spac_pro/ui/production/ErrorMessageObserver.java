/*
 * Shows each non-null error message posted to the observed LiveData as an alert on the production
 * scan activity, with CloseButtonHandler supplying its Close button.
 */
package com.garviren.spac_pro.ui.production;

import androidx.lifecycle.Observer;

import org.jetbrains.anko.AndroidDialogsKt;

final class ErrorMessageObserver<T> implements Observer<String> {
	final ProductionScanActivity activity;

	ErrorMessageObserver(ProductionScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(String it) {
		// A null value shows no dialog, so clearing the message has no visible effect.
		if (it != null) {
			AndroidDialogsKt.alert(activity, it, null, new CloseButtonHandler(this)).show();
		}
	}
}
