/*
 * Anko alert configuration for messages that must be acknowledged, such as the success alert from
 * DeleteAllSuccessListener; it adds a Dismiss button handled by NoOpDialogListener.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AlertBuilder;

final class NonCancelableDismissConfigurator extends Lambda implements Function1 {
	public static final NonCancelableDismissConfigurator INSTANCE = new NonCancelableDismissConfigurator();

	NonCancelableDismissConfigurator() {
		super(1);
	}

	@Override
	public Object invoke(Object o) {
		configure((AlertBuilder) o);
		return Unit.INSTANCE;
	}

	public final void configure(AlertBuilder<? extends DialogInterface> receiver) {
		// Back press and outside touches no longer close the alert, so the Dismiss button is the
		// only way out.
		receiver.setCancelable(false);
		receiver.positiveButton("Dismiss", NoOpDialogListener.INSTANCE);
	}
}
