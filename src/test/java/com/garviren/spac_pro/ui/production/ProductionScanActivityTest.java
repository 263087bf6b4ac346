/*
 * Runs the production scan screen with a fake camera and reads its state through the WorkflowModel
 * it shares with the test via ViewModelProviders. feed() draws a code, or a QR code above a code,
 * into one frame, waits until the model's detected-barcode value is replaced and returns the label
 * of the ResultFragment sheet. wait2s() moves the main looper past the pause after each verdict,
 * after which the mode changes or scanning resumes. The last test builds the results screen
 * directly from parcelable lists.
 */
package com.garviren.spac_pro.ui.production;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.garviren.spac_pro.*;
import com.garviren.spac_pro.model.Data.BarcodeData;
import com.google.zxing.BarcodeFormat;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.*;

import app.workflow.WorkflowModel;

/** Production check (kanban pair, then part; lists; Done) and the results screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ProductionScanActivityTest {
    @Rule
    public final StubBackend backend = new StubBackend();

    private ProductionScanActivity activity;

    private void start() {
        CameraHost.addBackCamera();
        activity = Robolectric.buildActivity(ProductionScanActivity.class).setup().get();
        CameraHost.showSurface(activity);
    }

    /** One frame with a QR code above a code ("R..": QR, else CODE_39), or that code alone; the result sheet's text. */
    private String feed(String... texts) {
        // Scoped to the same activity, so this is the screen's own model instance.
        WorkflowModel wfm = ViewModelProviders.of(activity).get(WorkflowModel.class);
        String last = texts[texts.length - 1];
        // The last text is drawn lower in the frame, as QR when it starts with "R", otherwise
        // CODE_39; feed("R5", "K100") draws R5 as QR at 0.3 and K100 as CODE_39 at 0.7.
        CameraHost.Frame frame = CameraHost.frame(activity).code(last.startsWith("R") ? BarcodeFormat.QR_CODE : BarcodeFormat.CODE_39, last, 240, 60, 0.5f, 0.7f);
        if (texts.length == 2) {
            frame.code(BarcodeFormat.QR_CODE, texts[0], 100, 100, 0.5f, 0.3f);
        }
        Object before = wfm.getDetectedBarcodes().getValue();
        // Compares by reference: the detected value is replaced by a new object for a new frame,
        // so != tells that this frame has been processed.
        CameraHost.feed(activity, frame, () -> wfm.getDetectedBarcodes().getValue() != before);
        // Every drawn code must be read; a frame read only in part would leave the verdict
        // untested.
        assertEquals(texts.length, wfm.getDetectedBarcodes().getValue().size());
        StubBackend.until(() -> activity.getSupportFragmentManager().findFragmentByTag("ResultFragment") != null);
        return text(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ResultFragment")).requireView(), R.id.tv_label);
    }

    private static void wait2s() {
        // 2100 ms moves just past the two-second hold after a verdict.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String status(RecyclerView list, int row) {
        TextView status = list.getChildAt(row).findViewById(R.id.tv_status);
        // The colour is printed as ARGB hex, so green reads ff00ff00 and red ffff0000.
        return status.getText() + " " + Integer.toHexString(status.getCurrentTextColor());
    }

    @Test
    public void kanbanThenPartFillsListsAndDoneOpensResults() {
        start();
        View root = activity.getWindow().getDecorView();
        // The part's first token plus 00 is compared with the kanban: K1 gives K100 and matches,
        // K2 gives K200 and does not; repeated codes are listed once, so four scans give 1 valid
        // and 1 invalid.
        String[] parts = {"K1 X", "K1 Y", "K2 X", "K2 X"};
        for (int i = 0; i < parts.length; i++) {
            assertEquals("Kanban is valid.", feed("R5", "K100"));
            assertTrue(activity.getValidTone().isPlaying());
            wait2s();
            // After a valid kanban the hold ends with scanning stopped and the mode switched to
            // part scan.
            assertFalse(activity.isScanning());
            assertEquals("Mode : PART SCAN", text(root, R.id.tv_scan_mode));
            assertEquals(i < 2 ? "Barcode match." : "Barcode does not match.", feed(parts[i]));
            wait2s();
            // A part verdict returns the screen to scanning for the next kanban pair.
            assertTrue(activity.isScanning());
        }
        assertEquals("Valid : 1 Invalid : 1", text(root, R.id.tv_valid) + " " + text(root, R.id.tv_invalid));

        activity.findViewById(R.id.btn_done_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductionResult.class.getName(), results.getComponent().getClassName());
        // Done opens the results screen with both lists as parcelable extras equal to the screen's
        // own lists.
        assertEquals(activity.getValidList(), results.getParcelableArrayListExtra("validList"));
        assertEquals(activity.getInvalidList(), results.getParcelableArrayListExtra("invalidList"));
    }

    @Test
    public void pairOfTwoRCodesLooksUpNoKanban() {
        start();
        // Two R codes give no kanban number to look up, so the pair is rejected with the invalid
        // tone.
        assertEquals("Kanban is invalid.", feed("R1", "R2"));
        assertTrue(activity.getInvalidTone().isPlaying());
        wait2s();
        assertTrue(activity.isScanning());
    }

    @Test
    public void resultScreenCountsColouredRowsAndCloses() {
        BarcodeData r1 = new BarcodeData("PN-100", "R1", "K100", "K100"), r2 = new BarcodeData("PN-100", "R2", "K100", "K200");
        // r1 is in both lists, so the results screen must count and show each list on its own.
        ProductionResult screen = Robolectric.buildActivity(ProductionResult.class, new Intent().putExtra("validList", new ArrayList<>(List.of(r1)))
                .putExtra("invalidList", new ArrayList<>(List.of(r2, r1)))).setup().get();
        View root = screen.getWindow().getDecorView();
        // The counters equal the sizes of the two lists passed in.
        assertEquals("1 2", text(root, R.id.tv_valid) + " " + text(root, R.id.tv_invalid));
        RecyclerView list = screen.findViewById(R.id.rv_result);
        screen.findViewById(R.id.btn_valid_details).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each details button swaps the list's contents rather than appending.
        assertEquals(1, list.getChildCount());
        assertEquals("VALID ff00ff00", status(list, 0));
        screen.findViewById(R.id.btn_invalid_details).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        assertEquals("INVALID ffff0000 INVALID ffff0000", status(list, 0) + " " + status(list, 1));
        // The second invalid row is r1, whose part label K200 is shown.
        assertEquals("Part Label : K200", text(list.getChildAt(1), R.id.tv_part_code));
        screen.findViewById(R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
