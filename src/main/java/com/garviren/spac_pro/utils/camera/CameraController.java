/*
 * Owns the one open back camera and the frame processor that receives its frames. start opens and
 * configures the camera once. A second start while it is open does nothing, until stop releases
 * the camera and clears the field. createCamera fixes preview size, format, focus and rotation
 * before it installs the frame callback, so every frame arrives with known sizes. Each frame reads
 * the current processor under the controller's lock and then processes outside it.
 * setFrameProcessor can therefore swap processors at any time. release also clears the overlay and
 * stops the processor.
 */
package com.garviren.spac_pro.utils.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.android.gms.common.images.Size;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import app.barcode.scan.CameraUtils;
import app.barcode.scan.ScanSettings;

/**
 * Drives the back camera: opens it with the preview size from the settings (else the size pair
 * nearest the screen), shows the preview on a surface and hands each NV21 preview frame to the
 * current frame processor.
 */
public class CameraController {
    private final GraphicOverlay graphicOverlay;
    private Camera camera;
    private Size previewSize;
    private int rotation;
    private FrameProcessor<?> frameProcessor;

    public CameraController(GraphicOverlay graphicOverlay) {
        this.graphicOverlay = graphicOverlay;
    }

    /**
     * Expects a surface that already exists; CameraSourcePreview waits for surfaceCreated before
     * calling this.
     */
    public synchronized void start(SurfaceHolder surfaceHolder) throws IOException {
        if (camera != null) {
            return;
        }
        camera = createCamera();
        camera.setPreviewDisplay(surfaceHolder);
        camera.startPreview();
    }

    public synchronized void stop() {
        if (camera != null) {
            // Clearing the callback before release keeps any further frame from reaching
            // FrameCallback. Nulling the field lets a later start open the camera again.
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    /**
     * Tears down everything the screen uses: overlay graphics, the camera, then the current
     * processor.
     */
    public synchronized void release() {
        graphicOverlay.clear();
        stop();
        if (frameProcessor != null) {
            frameProcessor.stop();
        }
    }

    /**
     * The old processor is stopped before it is replaced, and the overlay is cleared of what it
     * drew. A null processor makes FrameCallback drop frames.
     */
    public synchronized void setFrameProcessor(FrameProcessor<?> processor) {
        graphicOverlay.clear();
        if (frameProcessor != null) {
            frameProcessor.stop();
        }
        frameProcessor = processor;
    }

    /**
     * Does nothing while the camera is closed. Camera.setParameters throws a RuntimeException for
     * a mode the camera does not accept.
     */
    public synchronized void setFlashMode(String flashMode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(flashMode);
            camera.setParameters(parameters);
        }
    }

    private Camera createCamera() throws IOException {
        int cameraId = -1;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // The cameraId == -1 condition ends the loop at the first back-facing camera, and
        // cameraInfo keeps that camera's data for the rotation below.
        for (int i = 0; i < Camera.getNumberOfCameras() && cameraId == -1; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
            }
        }
        if (cameraId == -1) {
            throw new IOException("No back camera");
        }
        Camera camera = Camera.open(cameraId);
        Context context = graphicOverlay.getContext();
        // A size pair saved in the settings wins; the nearest pair is computed only when none is
        // saved.
        PreviewSizePair sizePair = ScanSettings.INSTANCE.loadCameraSizes(context);
        if (sizePair == null) {
            sizePair = nearestSizePair(CameraUtils.getCameraSizePairs(camera), context.getResources().getDisplayMetrics());
        }
        // nearestSizePair returns null for an empty list, which means the camera offered no pairs.
        if (sizePair == null) {
            camera.release();
            throw new IOException("No preview size");
        }
        previewSize = sizePair.getPreviewSize();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
        // The picture size is set only when the pair found one of the same aspect ratio.
        if (sizePair.getPictureSize() != null) {
            parameters.setPictureSize(sizePair.getPictureSize().getWidth(), sizePair.getPictureSize().getHeight());
        }
        // The preview callback's byte arrays then hold NV21 data.
        parameters.setPreviewFormat(ImageFormat.NV21);
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous video focus is chosen only if the camera lists it; otherwise the camera's
        // default focus mode stays.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        camera.setParameters(parameters);
        // The frames come in the sensor's orientation: turned by this many degrees they are upright
        // on the screen.
        int displayDegrees = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation() * 90;
        // Example: a sensor orientation of 90 with display rotation 0 gives 90. Orientation 0 with
        // ROTATION_270 (270) gives (0 - 270 + 360) % 360 = 90. The + 360 keeps the value from
        // going negative.
        int degrees = (cameraInfo.orientation - displayDegrees + 360) % 360;
        camera.setDisplayOrientation(degrees);
        // The values 0 to 3 stand for 0, 90, 180 and 270 degrees, the scale
        // FirebaseVisionImageMetadata uses for rotation.
        rotation = degrees / 90;
        // At 90 or 270 degrees the upright frame is portrait, so a 1920x1080 preview gives the
        // overlay 1080x1920.
        if (rotation % 2 == 1) {
            graphicOverlay.setPreviewSize(previewSize.getHeight(), previewSize.getWidth());
        } else {
            graphicOverlay.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
        }
        // Installed last, so frames flow only once previewSize and rotation are set.
        camera.setPreviewCallback(new FrameCallback());
        return camera;
    }

    /**
     * Camera sizes are landscape, so width is compared with the screen's long side and height with
     * its short side. On a 1080x1920 screen, 1920x1080 scores 0 and 1280x720 scores 640 + 360 =
     * 1000. The strict < keeps the first of equal scores.
     */
    private static PreviewSizePair nearestSizePair(List<PreviewSizePair> sizePairs, DisplayMetrics metrics) {
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        PreviewSizePair nearest = null;
        int nearestDiff = Integer.MAX_VALUE;
        for (PreviewSizePair sizePair : sizePairs) {
            Size size = sizePair.getPreviewSize();
            int diff = Math.abs(size.getWidth() - longSide) + Math.abs(size.getHeight() - shortSide);
            if (diff < nearestDiff) {
                nearest = sizePair;
                nearestDiff = diff;
            }
        }
        return nearest;
    }

    private final class FrameCallback implements Camera.PreviewCallback {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            FrameProcessor<?> processor;
            // Reading the processor under the lock makes a swap by setFrameProcessor visible here.
            // Calling process outside the lock keeps a slow processor from blocking start and
            // stop.
            synchronized (CameraController.this) {
                processor = frameProcessor;
            }
            if (processor != null) {
                processor.process(ByteBuffer.wrap(data), previewSize.getWidth(), previewSize.getHeight(), rotation, graphicOverlay);
            }
        }
    }
}
