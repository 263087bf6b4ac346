/*
 * Exercises the quality scan screen and its photo upload screen with a fake camera, the shared
 * WorkflowModel and StubBackend. feed() stacks several codes in one frame and waits for the
 * model's detected list to be replaced, sheet() waits for a tagged sheet, and toPartMode() scans a
 * QR plus CODE_39 kanban pair and checks the switch to part mode that most tests need first. A
 * part verdict opens UploadPhotoScreen for result; upload() drives it through a registered camera
 * app and the Media provider, and its result is handed back to the scan screen by hand.
 */
package com.garviren.spac_pro.ui.quality;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.garviren.spac_pro.*;
import com.google.zxing.BarcodeFormat;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.*;
import java.time.Duration;

import app.workflow.*;

/** Quality check: kanban pair then part, confirm sheet, photo upload. */
@RunWith(RobolectricTestRunner.class)
public class QualityScanActivityTest {
    @Rule
    public final StubBackend backend = new StubBackend();

    private QualityScanActivity activity;
    /**
     * The screen's own model, read and sometimes set by the tests to observe or force its state.
     */
    private WorkflowModel wfm;

    private void start() {
        CameraHost.addBackCamera();
        activity = Robolectric.buildActivity(QualityScanActivity.class).setup().get();
        CameraHost.showSurface(activity);
        wfm = ViewModelProviders.of(activity).get(WorkflowModel.class);
    }

    /** One frame with the codes (text, format, ...) stacked top to bottom; all must be read. */
    private void feed(Object... codes) {
        CameraHost.Frame frame = CameraHost.frame(activity);
        for (int i = 0; i < codes.length; i += 2) {
            boolean qr = codes[i + 1] == BarcodeFormat.QR_CODE;
            // Codes are spaced evenly down the frame: with two codes (length 4) they sit at 1/3
            // and 2/3 of the height; QR codes get the sizes 100 and 100, others 240 and 60.
            frame.code((BarcodeFormat) codes[i + 1], (String) codes[i], qr ? 100 : 240, qr ? 100 : 60, 0.5f, (i / 2 + 1f) / (codes.length / 2 + 1f));
        }
        Object before = wfm.getDetectedBarcodes().getValue();
        CameraHost.feed(activity, frame, () -> wfm.getDetectedBarcodes().getValue() != before);
        // Every code in the frame must be read, since the screen treats pairs differently from
        // single codes.
        assertEquals(codes.length / 2, wfm.getDetectedBarcodes().getValue().size());
        StubBackend.settle(300);
    }

    private DialogFragment sheet(String tag) {
        // Sheets are added asynchronously after a verdict, so the lookup waits until the tag is
        // present.
        StubBackend.until(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private String label() {
        return text(sheet("ResultFragment").requireView(), R.id.tv_label);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void click(String tag, int id) {
        sheet(tag).requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void wait2s() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    private void toPartMode() {
        feed("R12345", BarcodeFormat.QR_CODE, "K100", BarcodeFormat.CODE_39);
        assertEquals("Kanban is valid.", label());
        assertTrue(activity.getValidTone().isPlaying());
        wait2s();
        // After a valid kanban and the hold, detection is off until the part is scanned.
        assertFalse(activity.isDetecting());
        View root = activity.getWindow().getDecorView();
        assertEquals("Mode : PART SCAN", text(root, R.id.tv_scan_mode));
        // Part mode also shows the counters and the Done button.
        for (int id : new int[]{R.id.tv_scan_mode, R.id.tv_valid, R.id.tv_invalid, R.id.btn_done_scan}) {
            assertEquals(View.VISIBLE, root.findViewById(id).getVisibility());
        }
    }

    /** Opens the upload screen, takes a photo through a camera app (recreated meanwhile if asked) and presses Use; returns once an alert shows. */
    private static UploadPhotoScreen upload(Intent intent, boolean recreate) throws IOException {
        ActivityController<UploadPhotoScreen> controller = Robolectric.buildActivity(UploadPhotoScreen.class, intent).setup();
        UploadPhotoScreen screen = controller.get();
        // The provider reports this file as the image row's path; it is static so the provider
        // instance built next sees it.
        Media.file = new File(screen.getCacheDir(), "photo.jpg");
        Robolectric.buildContentProvider(Media.class).create("media");
        ComponentName cameraApp = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter filter = new IntentFilter("android.media.action.IMAGE_CAPTURE");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // A registered activity with an IMAGE_CAPTURE filter lets the capture intent resolve to an
        // app.
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(cameraApp);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(cameraApp, filter);

        screen.findViewById(R.id.ambil_foto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ambil_foto starts the capture for result; its intent is kept so the result can be
        // delivered later, to a recreated screen if asked.
        IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        if (recreate) {
            screen = controller.recreate().get();
        }
        try (FileOutputStream out = new FileOutputStream(Media.file)) {
            // A real 40x30 JPEG is written where the provider says the photo lives, so decoding it
            // after the result succeeds.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Null data: the screen must find the photo by what it prepared before starting the
        // capture.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
        screen.findViewById(R.id.btn_gunakan).performClick();
        // btn_gunakan uploads; either outcome ends in an alert, which is waited for before
        // returning.
        StubBackend.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        StubBackend.settle(300);
        return screen;
    }

    @Test
    public void qualityPathFromKanbanToUploadedScanResult() throws Exception {
        start();
        toPartMode();
        feed("K1 X", BarcodeFormat.CODE_39);
        assertEquals("Barcode match.", label());
        wait2s();
        assertEquals("Valid : 1", text(activity.getWindow().getDecorView(), R.id.tv_valid));
        // The confirm sheet's slider holds the part's single stored image.
        ViewGroup slider = sheet("ItemConfirmFragment").requireView().findViewById(R.id.slider);
        assertEquals(1, ((ViewPager) slider.getChildAt(0)).getAdapter().getCount());
        click("ItemConfirmFragment", R.id.btn_part_ok);

        IntentForResult upload = shadowOf(activity).getNextStartedActivityForResult();
        // The screen is recreated while the capture is out, so the upload must survive recreation.
        UploadPhotoScreen screen = upload(upload.intent, true);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Scan Result data added.", shadowOf(done).getMessage().toString());
        // Exactly one uploaded file lands in the scanned folder.
        assertEquals(1, new File(backend.server.folder(), "scanned").list().length);
        String scanned = backend.server.get("scanned");
        // Field order in the stored record is fixed, so the regex also checks that order; the
        // image URL must be https and contain scanned.
        assertTrue(scanned, scanned.matches(".*\"kanban_no\":\"K100\",\"part_no\":\"PN-100\",\"part_name\":\"Bracket\","
                + "\"is_valid\":true,\"reason\":\"Part Item and label is valid\",\"image_url\":\"https://[^\"]*scanned[^\"]*\".*"));

        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // Handing the upload's result back makes the scan screen resume detecting.
        shadowOf(activity).receiveResult(upload.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(activity.isDetecting());
    }

    @Test
    public void onlyPairsLookUpKanbanAndUnknownKanbanStaysInKanbanMode() {
        start();
        feed("K100", BarcodeFormat.CODE_39);
        // A single code, and a frame with three codes, start no kanban lookup, so loading is never
        // set.
        feed("R1", BarcodeFormat.QR_CODE, "K100", BarcodeFormat.CODE_39, "K200", BarcodeFormat.CODE_128);
        assertNull(activity.getViewModel().getLoading().getValue());

        // Two codes with the QR below still count as a pair; the QR text is kept and the unknown
        // kanban K999 is rejected.
        feed("K999", BarcodeFormat.CODE_128, "R77", BarcodeFormat.QR_CODE);
        assertEquals("R77", activity.getQrCode());
        assertEquals("Kanban is invalid.", label());
        assertTrue(activity.getInvalidTone().isPlaying());
        wait2s();
        assertTrue(activity.isDetecting());
    }

    @Test
    public void partTokenPlus00IsComparedAndEachScanListedOnce() {
        start();
        toPartMode();
        // A kanban pair scanned in part mode opens no result sheet.
        feed("R5", BarcodeFormat.QR_CODE, "K100", BarcodeFormat.CODE_39);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ResultFragment"));
        // K1 X and K1 Y both compare as K100, so the second valid scan is not listed again.
        for (String part : new String[]{"K1 X", "K1 Y"}) {
            feed(part, BarcodeFormat.CODE_39);
            assertEquals("Barcode match.", label());
            wait2s();
            click("ItemConfirmFragment", R.id.btn_part_ok);
            // The upload screen's result is answered directly so the scan screen resumes, and the
            // kanban is then scanned again.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
            toPartMode();
        }
        assertEquals(1, activity.getValidData().size());

        for (int i = 0; i < 2; i++) {
            // K100 X compares as K10000, no match; scanned twice but stored once.
            feed("K100 X", BarcodeFormat.CODE_39);
            assertEquals("Barcode does not match.", label());
            wait2s();
            // Unlock on the result sheet opens the confirm sheet, whose retry restarts scanning.
            click("ResultFragment", R.id.btn_unlock);
            click("ItemConfirmFragment", R.id.btn_retry);
        }
        assertEquals(1, activity.getInvalidData().size());
        assertEquals("K10000", activity.getInvalidData().get(0).getPart_code());
        assertEquals("Invalid : 1", text(activity.getWindow().getDecorView(), R.id.tv_invalid));
    }

    @Test
    public void verdictsOpenUploadWithTheirExtrasAndARefusedResultIsNotStored() throws Exception {
        start();
        Intent last = null;
        toPartMode();
        // Each row holds the state to force, the button pressed in the confirm sheet, and the
        // expected title, reason and is_valid; NG on a valid barcode is sent as a wrong part.
        Object[][] verdicts = {{ScanState.BARCODE_INVALID, R.id.btn_wrong_part, "WRONG PART|Wrong Part|false"},
                {ScanState.BARCODE_INVALID, R.id.btn_wrong_label, "WRONG LABEL|Wrong Label|false"},
                {ScanState.BARCODE_VALID, R.id.btn_ng, "WRONG PART|Wrong Part|false"}};
        for (Object[] v : verdicts) {
            // The state is set on the model directly, so no frame is scanned for each verdict.
            wfm.setWorkflowState((ScanState) v[0]);
            click("ItemConfirmFragment", (int) v[1]);
            Intent in = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals("K100|PN-100|Bracket|" + v[2], in.getStringExtra("kanban_no") + "|" + in.getStringExtra("part_no") + "|"
                    + in.getStringExtra("part_name") + "|" + in.getStringExtra("title") + "|" + in.getStringExtra("reason") + "|" + in.getExtras().get("is_valid"));
            last = in;
        }

        // A scan result that the backend refuses is told by its error alone and not returned as stored.
        UploadPhotoScreen screen = upload(new Intent(last).putExtra("kanban_no", ""), false);
        assertEquals("kanban_no is required.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // None of the dialogs shown may carry the success message.
        for (Dialog dialog : ShadowAlertDialog.getShownDialogs()) {
            assertFalse(dialog instanceof AlertDialog && "Scan Result data added.".equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage())));
        }
        assertFalse(screen.isFinishing());
        // The screen stays open with no OK result, so the scan screen would not treat the photo as
        // stored.
        assertNotEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** Stand-in for the device's MediaStore: every image row's file is Media.file. */
    public static final class Media extends ContentProvider {
        /**
         * Static so the test and the provider instance Robolectric builds share it; it must be set
         * before any query.
         */
        public static File file;

        @Override public boolean onCreate() { return true; }
        /**
         * Each insert returns the given Uri with id 1 appended, and every later query resolves to
         * the same file.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 1); }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public Cursor query(Uri uri, String[] projection, String s, String[] a, String sort) {
            // The cursor has only the _data column, holding Media.file's path in its single row.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }
    }
}
