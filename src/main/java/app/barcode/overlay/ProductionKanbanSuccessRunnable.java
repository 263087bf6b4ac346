/*
 * Runs when posted after a matching production kanban scan: unless holdRunnable keeps or drops it,
 * it publishes PRODUCTION_PART through the sheet and then closes the sheet, whose onDismiss
 * publishes DETECTING afterwards.
 */
package app.barcode.overlay;

import android.view.View;

import app.workflow.ScanState;

final class ProductionKanbanSuccessRunnable implements Runnable {
    @Override
    public final void run() {
        if (ResultBottomSheet.holdRunnable(this.owner, this)) return;
        ResultBottomSheet.updateState(this.owner, ScanState.PRODUCTION_PART);
        this.owner.dismiss();

    }

    ProductionKanbanSuccessRunnable(ResultBottomSheet owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    final ResultBottomSheet owner;
    final View view;
}
