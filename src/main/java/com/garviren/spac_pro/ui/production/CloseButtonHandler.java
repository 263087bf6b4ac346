/*
 * Adds the button to the error alert when Anko invokes it with the alert builder: a single
 * positive button labelled Close, whose click goes to a FinishDialogClick that holds this handler.
 */
package com.garviren.spac_pro.ui.production;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AlertBuilder;

final class CloseButtonHandler extends Lambda implements Function1 {
	final ErrorMessageObserver owner;

	CloseButtonHandler(ErrorMessageObserver owner) {
		// Arity 1 matches the one builder argument that invoke receives.
		super(1);
		this.owner = owner;
	}

	// Function1 entry point: configures the dialog and returns Unit.
	@Override
	public Object invoke(Object o) {
		setCloseButton((AlertBuilder) o);
		return Unit.INSTANCE;
	}

	public final void setCloseButton(AlertBuilder<? extends DialogInterface> builder) {
		// Fails fast on a null builder before any button is added.
		Intrinsics.checkNotNullParameter(builder, "$receiver");
		builder.positiveButton("Close", new FinishDialogClick(this));
	}
}
