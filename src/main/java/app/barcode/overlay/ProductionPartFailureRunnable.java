/*
 * Runs when posted after a failed production part match: unless holdRunnable keeps or drops it, it
 * publishes PRODUCTION_KANBAN through the sheet and then closes the sheet, whose onDismiss
 * publishes DETECTING afterwards.
 */
package app.barcode.overlay;

import android.view.View;

import app.workflow.ScanState;

final class ProductionPartFailureRunnable implements Runnable {
    @Override
    public final void run() {
        if (ResultBottomSheet.holdRunnable(this.owner, this)) return;
        ResultBottomSheet.updateState(this.owner, ScanState.PRODUCTION_KANBAN);
        this.owner.dismiss();
    }

    ProductionPartFailureRunnable(ResultBottomSheet owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    final ResultBottomSheet owner;
    final View view;
}
