/*
 * Takes camera frames and starts the subclass's detection on at most one frame at a time. process
 * builds a FirebaseVisionImage from the raw buffer with the given size and a rotation of 0 to 3.
 * It then attaches listeners to the task from detectInImage. Either listener clears the busy flag
 * and then hands over to drawResults or onFailure. CameraController calls stop when it replaces or
 * releases the processor.
 */
package com.garviren.spac_pro.utils.camera;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata;

import java.nio.ByteBuffer;

/**
 * Runs a subclass's detection on camera frames, one at a time: frames that arrive while a detection
 * runs are dropped. Results and failures come back on the main thread.
 */
public abstract class FrameProcessor<T> {
    /**
     * True from the moment a frame is submitted until its task succeeds or fails.
     */
    private boolean processing;

    public void process(ByteBuffer data, int width, int height, int rotation, final GraphicOverlay graphicOverlay) {
        // Dropping frames while busy keeps detection at the detector's own pace instead of
        // queueing frames.
        if (processing) {
            return;
        }
        processing = true;
        FirebaseVisionImageMetadata metadata = new FirebaseVisionImageMetadata.Builder()
                .setWidth(width)
                .setHeight(height)
                .setRotation(rotation)
                .build();
        final FirebaseVisionImage image = FirebaseVisionImage.fromByteBuffer(data, metadata);
        Task<? extends T> task = detectInImage(image);
        task.addOnSuccessListener(new OnSuccessListener<T>() {
            @Override
            public void onSuccess(T results) {
                // The flag is cleared before drawing, so the next frame can be taken while results
                // are drawn.
                processing = false;
                drawResults(image.getBitmap(), image, results, graphicOverlay);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                processing = false;
                // Qualified with FrameProcessor.this because the listener's own onFailure shadows
                // the outer method.
                FrameProcessor.this.onFailure(e);
            }
        });
    }

    protected abstract Task<? extends T> detectInImage(FirebaseVisionImage image);

    protected abstract void drawResults(Bitmap originalCameraImage, FirebaseVisionImage image, T results, GraphicOverlay graphicOverlay);

    protected abstract void onFailure(Exception e);

    public abstract void stop();
}
