package com.garviren.spac_pro.ui.production;

import android.content.DialogInterface;

import g.f.b.k_2;

/**
 * Callback that configures an error alert by adding its Close button.
 */
final class CloseButtonHandler extends g.f.b.l_2 implements g.f.a.b_2 {
	final ErrorMessageObserver owner;

	CloseButtonHandler(ErrorMessageObserver owner) {
		super(1);
		this.owner = owner;
	}

	// Function1 entry point: configures the dialog and returns Unit.
	@Override
	public Object a(Object o) {
		setCloseButton((k.a.a.a_2) o);
		return g.s.a;
	}

	/**
	 * Labels the alert's button "Close"; clicks go to a FinishDialogClick that holds this handler.
	 */
	public final void setCloseButton(k.a.a.a_2<? extends DialogInterface> $this$alert) {
		k_2.b($this$alert, "$receiver");
		$this$alert.b("Close", new FinishDialogClick(this));
	}
}
