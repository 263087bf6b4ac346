/*
 * Holds the camera's preview surface and starts the controller only once two things hold: a start
 * was requested and the surface exists. Whichever comes second, start() or surfaceCreated,
 * triggers CameraController.start. The request is cleared once the camera starts. So a surface
 * recreated later does not restart the camera on its own; the screen must call start again. stop()
 * cancels a pending request and closes the camera.
 */
package com.garviren.spac_pro.utils.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Holds the camera's preview surface (its first child) under the layout's overlay; the camera
 * starts once both a start is asked for and the surface exists.
 */
public class CameraSourcePreview extends FrameLayout {
    private static final String TAG = "CameraSourcePreview";
    private final SurfaceView surfaceView;
    private CameraController cameraController;
    private boolean startRequested;
    private boolean surfaceAvailable;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        // Added first in the constructor, so children inflated from XML, such as the overlay, are
        // drawn above it.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start(CameraController cameraController) throws IOException {
        this.cameraController = cameraController;
        startRequested = true;
        startIfReady();
    }

    public void stop() {
        startRequested = false;
        if (cameraController != null) {
            cameraController.stop();
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            // If this throws, startRequested stays true, and the next surfaceCreated tries again.
            cameraController.start(surfaceView.getHolder());
            startRequested = false;
        }
    }

    private final class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
                // The failure is only logged, because a surface callback cannot throw IOException.
                Log.e(TAG, "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Only the flag changes here; the camera is closed through stop().
            surfaceAvailable = false;
        }
    }
}
