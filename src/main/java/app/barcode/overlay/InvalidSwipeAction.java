package app.barcode.overlay;

import app.kanban.scanner.state.ScanState;

import in.shadowfax.proswipebutton.ProSwipeButton;

/**
 * Swipe callback that marks the barcode invalid, then calls na(), in the same order as the valid
 * path.
 */
final class InvalidSwipeAction implements ProSwipeButton.a_2 {

    final ResultBottomSheet scanner;

    InvalidSwipeAction(ResultBottomSheet scanner){
        this.scanner = scanner;
    }

    @Override
    public final void a() {
        ResultBottomSheet.updateState(scanner, ScanState.BARCODE_INVALID);
        scanner.na();
    }

}
