/*
 * Connects Firebase ML barcode detection to the camera frame pipeline. detectInImage forwards a
 * frame image to the barcode detector. drawResults takes the barcode list back and, while the
 * WorkflowModel reports the camera as live, redraws one box per barcode and publishes the list to
 * the model's detectedBarcodes. stop closes the detector.
 */
package com.garviren.spac_pro.ui.production;

import android.graphics.Bitmap;

import app.barcode.overlay.BarcodeBoxGraphic;
import app.workflow.WorkflowModel;
import com.garviren.spac_pro.utils.camera.FrameProcessor;
import com.garviren.spac_pro.utils.camera.GraphicOverlay;
import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class CameraBarcodeProcessor extends FrameProcessor<List<? extends FirebaseVisionBarcode>> {
    private final FirebaseVisionBarcodeDetector detector;
    private final WorkflowModel workflow;

    @Override
    protected Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        Task<List<FirebaseVisionBarcode>> task = this.detector.detectInImage(image);
        return task;
    }

    @Override
    protected void onFailure(Exception e) {
    }

    @Override
    public void stop() {
        try {
            this.detector.close();
        } catch (IOException e) {
            // Errors while closing the detector are ignored.
        }

    }

    @Override
    protected void drawResults(Bitmap originalCameraImage, FirebaseVisionImage image, List<? extends FirebaseVisionBarcode> results, GraphicOverlay graphicOverlay) {
        // When the camera is frozen, the old boxes and the last published list stay as they are.
        if (this.workflow.isCameraLive()) {
            // Clearing first keeps boxes from earlier frames from piling up.
            graphicOverlay.clear();
            Iterator<? extends FirebaseVisionBarcode> iterator = results.iterator();

            while (iterator.hasNext()) {
                FirebaseVisionBarcode barcode = iterator.next();
                graphicOverlay.add(new BarcodeBoxGraphic(graphicOverlay, barcode));
            }

            // ProductionScanActivity observes this value with ProductionBarcodeObserver.
            this.workflow.getDetectedBarcodes().setValue((List<FirebaseVisionBarcode>) results);
            // postInvalidate schedules a redraw and, unlike invalidate, may be called off the UI
            // thread.
            graphicOverlay.postInvalidate();
        }
    }

    public CameraBarcodeProcessor(WorkflowModel wfm) {
        super();
        this.workflow = wfm;
        FirebaseVision vision = FirebaseVision.getInstance();
        this.detector = vision.getVisionBarcodeDetector();
    }
}
