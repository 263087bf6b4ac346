/*
 * Drives the camera of a scan screen under Robolectric in a fixed order: addBackCamera registers
 * camera info before the activity is built, showSurface fires the preview surface's creation
 * callbacks so the activity's controller opens the camera, and feed pushes one NV21 preview frame
 * through the shadow camera and runs the main looper until the test's condition holds. Frame keeps
 * an upright greyscale picture, can paint a ZXing code into it and turns it into the
 * sensor-oriented bytes that feed delivers. camera returns null before the surface is shown, so
 * frame and feed need showSurface first.
 */
package com.garviren.spac_pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * Stands for the device's camera under a scan screen (QualityScanActivity, ProductionScanActivity,
 * WarehouseScanActivity: a CameraController in field cameraSource, R.id.camera_preview).
 */
public final class CameraHost {
    private CameraHost() {
    }

    /** Adds a back camera (id 0) whose sensor is turned 90°; call before the scan activity starts. */
    public static void addBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // 90° is the mounting the Frame made by frame() assumes, since it uses rotation 1.
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    /** Fires surfaceCreated on the activity's preview surface, as a device does once it is shown; its camera then opens. */
    public static void showSurface(Activity activity) {
        // The first child of the camera_preview container is taken to be the preview SurfaceView;
        // the cast fails otherwise.
        SurfaceView view = (SurfaceView) ((ViewGroup) activity.findViewById(R.id.camera_preview)).getChildAt(0);
        // The callback list is copied first, so a callback that adds or removes holder callbacks
        // inside surfaceCreated cannot break the iteration with a ConcurrentModificationException.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(view.getHolder());
        }
    }

    /** The camera the activity's CameraController has open, or null. */
    public static Camera camera(Activity activity) {
        // Reads the private field cameraSource of the activity, then that object's private field
        // camera, by reflection; both names must match those fields.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "cameraSource"), "camera");
    }

    /** A white upright frame of the open camera's preview size, delivered turned as the sensor (90°) of a portrait screen. */
    public static Frame frame(Activity activity) {
        Camera.Size size = camera(activity).getParameters().getPreviewSize();
        // Width and height are swapped because the preview size is in sensor orientation: a 640 x
        // 480 preview gives an upright 480 x 640 Frame, and rotation 1 turns it back to 640 x 480
        // bytes in nv21.
        return new Frame(size.height, size.width, 1);
    }

    /** Delivers the frame once as a preview frame of the activity's camera, then runs the main looper until seen holds. */
    public static void feed(Activity activity, Frame frame, BooleanSupplier seen) {
        // The shadow camera hands the bytes to the preview callback that the activity's controller
        // has set on it.
        shadowOf(camera(activity)).invokePreviewCallback(frame.nv21());
        // until throws an AssertionError if the condition is still false after 20 s.
        StubBackend.until(seen);
    }

    /** An upright grey image that the camera delivers as NV21 bytes, turned anticlockwise by rotation x 90°. */
    public static final class Frame {
        /**
         * Upright size, before any turning by rotation.
         */
        public final int width;
        public final int height;
        private final int rotation;
        /**
         * One byte per upright pixel in row-major order, 0 for black and 255 for white.
         */
        private final byte[] grey;

        /** A white upright width x height frame; rotation 0..3 as in FirebaseVisionImageMetadata. */
        public Frame(int width, int height, int rotation) {
            this.width = width;
            this.height = height;
            this.rotation = rotation;
            grey = new byte[width * height];
            Arrays.fill(grey, (byte) 255);
        }

        /** Draws a ZXing-written code (no quiet zone) of at least w x h px centred at (cx, cy) fractions of the frame (it must fit); returns this. */
        public Frame code(BarcodeFormat format, String text, int w, int h, float cx, float cy) {
            BitMatrix bits;
            try {
                // The margin hint set to 0 drops the quiet zone; the returned matrix is at least w
                // x h and may be larger when the code needs more room.
                bits = new MultiFormatWriter().encode(text, format, w, h, Collections.singletonMap(EncodeHintType.MARGIN, 0));
            } catch (WriterException e) {
                throw new IllegalArgumentException(e);
            }
            // Top-left corner that centres the matrix on (cx, cy): for a 480-wide frame, cx 0.5
            // and a 200-wide matrix, left = round(240 - 100) = 140.
            int left = Math.round(cx * width - bits.getWidth() / 2f);
            int top = Math.round(cy * height - bits.getHeight() / 2f);
            for (int y = 0; y < bits.getHeight(); y++) {
                for (int x = 0; x < bits.getWidth(); x++) {
                    // White modules are written too, so the code's whole rectangle replaces
                    // whatever was drawn there before.
                    grey[(top + y) * width + left + x] = bits.get(x, y) ? 0 : (byte) 255;
                }
            }
            return this;
        }

        /** The NV21 bytes that the camera delivers for this frame. */
        public byte[] nv21() {
            // Odd rotations swap width and height of the delivered picture.
            boolean turned = rotation % 2 == 1;
            int w = turned ? height : width;
            int h = turned ? width : height;
            // NV21 holds a full w x h luma plane followed by interleaved chroma at quarter
            // resolution, 1.5 bytes per pixel in all.
            byte[] out = new byte[w * h * 3 / 2];
            // Every chroma byte is 128, the neutral value, so the picture carries no colour and
            // only the luma plane matters.
            Arrays.fill(out, w * h, out.length, (byte) 128);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Where the sensor's pixel lands once turned upright.
                    int ux = rotation == 1 ? h - 1 - y : rotation == 2 ? w - 1 - x : rotation == 3 ? y : x;
                    int uy = rotation == 1 ? x : rotation == 2 ? h - 1 - y : rotation == 3 ? w - 1 - x : y;
                    // For rotation 1 and an upright 480 x 640 frame, the sensor is 640 x 480, and
                    // its pixel (0, 0) takes upright (479, 0), the upright top-right corner.
                    out[y * w + x] = grey[uy * width + ux];
                }
            }
            return out;
        }
    }
}
