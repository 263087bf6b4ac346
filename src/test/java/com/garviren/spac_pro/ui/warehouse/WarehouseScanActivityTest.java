/*
 * Runs WarehouseScanActivity with a back camera added through CameraHost and pushes synthetic
 * frames through it, each carrying one drawn barcode. An observer records every WorkflowModel
 * state change in states. The feed helpers treat growth of that list as the sign that a frame has
 * been handled, so the observer must be registered before the first feed. Assertions then check
 * the on-screen counter, the model state once the size-check preference is on, and the fields
 * listed in the WarehouseScanSetup sheet after Done.
 */
package com.garviren.spac_pro.ui.warehouse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.garviren.spac_pro.*;
import com.garviren.spac_pro.model.BarcodeField;
import com.google.zxing.BarcodeFormat;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

import app.workflow.*;

/** Warehouse stacking collects each centred code once; Done lists the fields. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseScanActivityTest {
    @Rule
    public final StubBackend backend = new StubBackend();

    private WarehouseScanActivity activity;
    /**
     * The observer fills this on each state change, and the feed helper compares its size before
     * and after to know that a frame was handled.
     */
    private final List<ScanState> states = new ArrayList<>();

    /** Feeds a frame with one QR code of the size at (x, y); waits until the processor has handled it. */
    private void feed(String text, int size, float x, float y) {
        feed(BarcodeFormat.QR_CODE, text, size, size, x, y);
    }

    private void feed(BarcodeFormat format, String text, int width, int height, float x, float y) {
        int seen = states.size();
        CameraHost.feed(activity, CameraHost.frame(activity).code(format, text, width, height, x, y), () -> states.size() > seen);
        // Draining the main looper lets the counter text and other posted UI updates run before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String count() {
        return ((TextView) activity.findViewById(R.id.tv_scan_count)).getText().toString();
    }

    @Test
    public void centredCodesCollectedOnceAndListedOnDone() {
        CameraHost.addBackCamera();
        activity = Robolectric.buildActivity(WarehouseScanActivity.class).setup().get();
        CameraHost.showSurface(activity);
        WorkflowModel wfm = ViewModelProviders.of(activity).get(WorkflowModel.class);
        wfm.getWorkflowState().observeForever(states::add);
        assertEquals("Scanned : 0", count());

        feed("W-1", 200, 0.5f, 0.5f);
        assertEquals("Scanned : 1", count());
        assertTrue(WarehouseScanActivity.getMediaPlayer(activity).isPlaying());
        // The repeated W-1 is not counted again, and W-2, drawn off centre at (0.25, 0.2), is not
        // counted at all, so the counter stays at 1.
        feed("W-1", 200, 0.5f, 0.5f);
        feed("W-2", 120, 0.25f, 0.2f);
        assertEquals("Scanned : 1", count());
        assertEquals(Arrays.asList(new BarcodeField("QR CODE", "W-1")), WarehouseScanActivity.getScannedFields(activity));

        // commit writes synchronously, so the next frame already sees the size check enabled.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(activity.getString(R.string.pref_key_enable_barcode_size_check), true).commit();
        feed("W-3", 84, 0.5f, 0.5f);
        assertEquals(ScanState.CONFIRMING, wfm.getWorkflowState().getValue());
        assertEquals("Scanned : 1", count());
        // A 1D code counts its printed width, first bar to last, against a minimum of 40 % of the
        // 240 px frame (96 px): in CODE_128 at 1 px a module "W-4" is 68 px, "WH-ABC" 101 px.
        assertEquals(240, CameraHost.frame(activity).width);
        feed(BarcodeFormat.CODE_128, "W-4", 68, 60, 0.5f, 0.5f);
        assertEquals(ScanState.CONFIRMING, wfm.getWorkflowState().getValue());
        // 68 is below the 96 px minimum and 101 clears it. The 60 px height is the same in both
        // feeds, so only width decides.
        feed(BarcodeFormat.CODE_128, "WH-ABC", 101, 60, 0.5f, 0.5f);
        assertEquals("Scanned : 2", count());

        activity.findViewById(R.id.btn_done_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScanState.DETECTED, wfm.getWorkflowState().getValue());
        WarehouseScanSetup sheet = (WarehouseScanSetup) activity.getSupportFragmentManager().findFragmentByTag("WarehouseScanSetup");
        // The sheet's root view is the RecyclerView itself, with one row per collected field in
        // the order they were collected.
        RecyclerView list = (RecyclerView) sheet.requireView();
        assertEquals(2, list.getChildCount());
        assertEquals("QR CODE W-1", ((TextView) list.getChildAt(0).findViewById(R.id.barcode_field_label)).getText() + " "
                + ((TextView) list.getChildAt(0).findViewById(R.id.barcode_field_value)).getText());
    }
}
