/*
 * Runs the single scan screen with a fake back camera, feeding preview frames that contain
 * generated barcodes to the screen's preview callback and checking the result the screen finishes
 * with. start() adds the camera and can grant CAMERA before setup, since the screen asks for the
 * permission when it starts. feed() takes the screen's Camera from the camera view by reflection,
 * builds a frame of its preview size, optionally draws one code on it and settles so decoding can
 * complete.
 */
package com.garviren.spac_pro.ui.homescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.garviren.spac_pro.CameraHost;
import com.garviren.spac_pro.R;
import com.garviren.spac_pro.StubBackend;
import com.google.zxing.BarcodeFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The single scan screen returns one CODE_39 code read from the camera. */
@RunWith(RobolectricTestRunner.class)
public class SingleScanActivityTest {
    @Rule
    public final StubBackend backend = new StubBackend();

    private SingleScanActivity start(boolean cameraAllowed) {
        // The camera is added before setup so the screen finds it when it opens the preview.
        CameraHost.addBackCamera();
        if (cameraAllowed) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        return Robolectric.buildActivity(SingleScanActivity.class).setup().get();
    }

    /** Shows a frame holding the code (null: a blank frame) to the screen's camera. */
    private static void feed(Activity activity, BarcodeFormat format, String text) {
        // The Camera is held in a private field of the camera view, so it is read by reflection.
        Camera camera = ReflectionHelpers.getField(activity.findViewById(R.id.frame_layout_camera), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        CameraHost.Frame frame = new CameraHost.Frame(size.width, size.height, 0);
        if (format != null) {
            frame.code(format, text, 300, format == BarcodeFormat.QR_CODE ? 150 : 100, 0.5f, 0.5f);
        }
        // The frame's NV21 bytes go straight to the preview callback, as the camera would deliver
        // them.
        shadowOf(camera).invokePreviewCallback(frame.nv21());
        StubBackend.settle(100);
    }

    @Test
    public void code39IsReadOnceBeepsAndReturnsAsCode() {
        SingleScanActivity activity = start(true);
        feed(activity, BarcodeFormat.CODE_39, "K100");
        // A second code after the first read must not replace the result, which stays K100.
        feed(activity, BarcodeFormat.CODE_39, "K200");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("K100", shadowOf(activity).getResultIntent().getStringExtra("code"));
        // mp is read by reflection; the STARTED state shows the beep was played.
        MediaPlayer beep = ReflectionHelpers.getField(activity, "mp");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(beep).getState());
    }

    @Test
    public void framesWithoutCode39AreIgnored() {
        SingleScanActivity activity = start(true);
        feed(activity, null, null);
        // QR and CODE_128 frames, like the blank frame, must neither finish the screen nor set a
        // result.
        feed(activity, BarcodeFormat.QR_CODE, "K200");
        feed(activity, BarcodeFormat.CODE_128, "K200");
        assertFalse(activity.isFinishing());

        feed(activity, BarcodeFormat.CODE_39, "K100");
        assertEquals("K100", shadowOf(activity).getResultIntent().getStringExtra("code"));
    }

    @Test
    public void closeCancels() {
        SingleScanActivity activity = start(true);
        activity.findViewById(R.id.close_button).performClick();
        StubBackend.until(activity::isFinishing);
        // Close finishes with RESULT_CANCELED and no code extra.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(null, shadowOf(activity).getResultIntent().getStringExtra("code"));
    }

    @Test
    public void refusedCameraPermissionShowsSnackbar() {
        SingleScanActivity activity = start(false);
        // Without the grant the screen requests CAMERA at start with code 6515.
        assertEquals(6515, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);

        // A denied result (-1) with the rationale flag set leads to the snackbar whose text is
        // checked below.
        activity.onRequestPermissionsResult(6515, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        StubBackend.settle(100);
        TextView shown = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("App needs your camera permission in order to scan code.", shown.getText().toString());
    }
}
