/*
 * Runs barcode detection on camera frames and publishes what it finds. detectInImage hands one
 * image to the detector and returns its asynchronous task. drawResults takes a list of detected
 * barcodes, redraws one box per barcode on the overlay and stores the list in the shared
 * WorkflowModel, but only while that model reports the camera as live. stop closes the detector,
 * so no frames should be passed in after it.
 */
package com.garviren.spac_pro.ui.quality;

import android.graphics.Bitmap;

import app.barcode.overlay.BarcodeBoxGraphic;
import com.garviren.spac_pro.utils.camera.FrameProcessor;
import com.garviren.spac_pro.utils.camera.GraphicOverlay;
import app.workflow.WorkflowModel;
import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class BarcodeScanningProcessor extends FrameProcessor<List<? extends FirebaseVisionBarcode>> {

    /**
     * One detector, taken from the FirebaseVision singleton with default options in the
     * constructor and closed by stop.
     */
    private final FirebaseVisionBarcodeDetector detector;
    /**
     * Shared workflow model that decides through isCameraLive whether to draw, and that receives
     * each result list.
     */
    private final WorkflowModel callback;

    @Override
    protected Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        Task<List<FirebaseVisionBarcode>> task = this.detector.detectInImage(image);
        return task;
    }

    @Override
    protected void drawResults(Bitmap originalCameraImage, FirebaseVisionImage image, List<? extends FirebaseVisionBarcode> results, GraphicOverlay graphicOverlay) {
        // While the camera is not live, results are discarded and the overlay keeps its previous
        // graphics.
        if (this.callback.isCameraLive()) {
            // Clearing first removes the boxes from the previous frame, so an empty list leaves
            // the overlay blank while the empty list is still posted below.
            graphicOverlay.clear();
            Iterator iterator = results.iterator();

            while (iterator.hasNext()) {
                FirebaseVisionBarcode barcode = (FirebaseVisionBarcode) iterator.next();
                BarcodeBoxGraphic barcodeGraphic = new BarcodeBoxGraphic(graphicOverlay, barcode);
                graphicOverlay.add(barcodeGraphic);
            }

            // Observers of the model's detected-barcode value get this list after its boxes are on
            // the overlay.
            this.callback.getDetectedBarcodes().setValue((List<FirebaseVisionBarcode>) results);
            // postInvalidate only schedules a redraw and may be called off the UI thread.
            graphicOverlay.postInvalidate();
        }

    }

    // Detection failures are ignored.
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

    public BarcodeScanningProcessor(WorkflowModel wfm) {
        super();
        this.callback = wfm;
        FirebaseVision vision = FirebaseVision.getInstance();
        FirebaseVisionBarcodeDetector barcodeDetector = vision.getVisionBarcodeDetector();
        this.detector = barcodeDetector;
    }

}
