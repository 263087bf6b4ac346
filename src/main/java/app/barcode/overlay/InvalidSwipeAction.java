/*
 * Listens for a swipe-confirm on the button, records the scan on the bottom sheet as an invalid
 * barcode, then dismisses that sheet.
 */
package app.barcode.overlay;

import app.workflow.ScanState;

import in.shadowfax.proswipebutton.ProSwipeButton;

final class InvalidSwipeAction implements ProSwipeButton.OnSwipeListener {

    final ResultBottomSheet scanner;

    InvalidSwipeAction(ResultBottomSheet scanner){
        this.scanner = scanner;
    }

    @Override
    public final void onSwipeConfirm() {
        ResultBottomSheet.updateState(scanner, ScanState.BARCODE_INVALID);
        scanner.dismiss();
    }

}
