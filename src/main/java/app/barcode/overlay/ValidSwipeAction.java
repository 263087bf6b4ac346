/*
 * Runs as a task that records the scan as a valid barcode and then dismisses the bottom sheet,
 * unless the sheet's holdRunnable check returns true.
 */
package app.barcode.overlay;

import android.view.View;

import app.workflow.ScanState;

final class ValidSwipeAction implements Runnable {

    final ResultBottomSheet scanner;
    final View view;

    ValidSwipeAction(ResultBottomSheet scanner, View view){
        this.scanner = scanner;
        this.view = view;
    }

    @Override
    public final void run() {
        // Returning here skips both the state update and the dismissal.
        if (ResultBottomSheet.holdRunnable(scanner, this)) return;
        ResultBottomSheet.updateState(scanner, ScanState.BARCODE_VALID);
        scanner.dismiss();
    }
}
