/*
 * Runs when posted after a failed quality kanban match: unless holdRunnable keeps or drops it, it
 * closes the sheet without publishing a state, so onDismiss publishes DETECTING.
 */
package app.barcode.overlay;

import android.view.View;

final class QualityKanbanFailureRunnable implements Runnable {
    @Override
    public final void run() {
        if (ResultBottomSheet.holdRunnable(this.owner, this)) return;

        this.owner.dismiss();
    }

    QualityKanbanFailureRunnable(ResultBottomSheet owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    final ResultBottomSheet owner;
    final View view;
}
