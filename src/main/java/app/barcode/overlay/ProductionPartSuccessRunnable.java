/*
 * Runs when posted after a matching production part scan: unless holdRunnable keeps or drops it,
 * it publishes PRODUCTION_KANBAN, the same state as the failure case, and then closes the sheet.
 */
package app.barcode.overlay;

import android.view.View;

import app.workflow.ScanState;

final class ProductionPartSuccessRunnable implements Runnable {
    @Override
    public final void run() {
        if (ResultBottomSheet.holdRunnable(this.owner, this)) return;
        ResultBottomSheet.updateState(this.owner, ScanState.PRODUCTION_KANBAN);
        this.owner.dismiss();

    }

    ProductionPartSuccessRunnable(ResultBottomSheet owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    final ResultBottomSheet owner;
    final View view;
}
