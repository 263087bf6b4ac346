/*
 * Runs when posted after a matching quality kanban scan: unless holdRunnable keeps or drops it, it
 * publishes QUALITY_PART through the sheet and then closes the sheet, whose onDismiss publishes
 * DETECTING afterwards.
 */
package app.barcode.overlay;

import android.view.View;

import app.workflow.ScanState;

final class QualityKanbanSuccessRunnable implements Runnable {
    @Override
    public final void run() {
        if (ResultBottomSheet.holdRunnable(this.owner, this)) return;
        ResultBottomSheet.updateState(this.owner, ScanState.QUALITY_PART);
        this.owner.dismiss();
    }

    QualityKanbanSuccessRunnable(ResultBottomSheet owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    final ResultBottomSheet owner;
    final View view;
}
