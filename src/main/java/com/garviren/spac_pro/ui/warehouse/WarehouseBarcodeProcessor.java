/*
 * Runs the Firebase ML Vision barcode detector on camera frames and turns its results into overlay
 * graphics and workflow state. detectInImage hands each frame to the detector. drawResults acts
 * only while the workflow model reports the camera live: it redraws the overlay, finds the barcode
 * under the overlay's center, and then either moves the state to CONFIRMING or publishes that
 * barcode to the model's detected-barcodes data. The detector is created once per processor and
 * closed by stop.
 */
package com.garviren.spac_pro.ui.warehouse;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.garviren.spac_pro.utils.camera.FrameProcessor;
import com.garviren.spac_pro.utils.camera.GraphicOverlay;
import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import app.barcode.scan.ScanSettings;
import app.barcode.overlay.CornerBracketGraphic;
import app.scan.overlay.DemoWatermarkOverlay;
import app.workflow.ScanState;
import app.workflow.WorkflowModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class WarehouseBarcodeProcessor
        extends FrameProcessor<List<? extends FirebaseVisionBarcode>> {
    private final WorkflowModel workflowModel;
    /**
     * Obtained once in the constructor; stop is the only place it is closed.
     */
    private final FirebaseVisionBarcodeDetector detector;

    public WarehouseBarcodeProcessor(WorkflowModel wfm) {
        Intrinsics.checkNotNullParameter(wfm, "wfm");
        this.workflowModel = wfm;
        FirebaseVision vision = FirebaseVision.getInstance();
        Intrinsics.checkNotNullExpressionValue(vision, "FirebaseVision.getInstance()");
        FirebaseVisionBarcodeDetector barcodeDetector = vision.getVisionBarcodeDetector();
        Intrinsics.checkNotNullExpressionValue(barcodeDetector, "FirebaseVision.getInstance().visionBarcodeDetector");
        this.detector = barcodeDetector;
    }

    @Override
    protected Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        Intrinsics.checkNotNullParameter(image, "image");
        Task<List<FirebaseVisionBarcode>> task = this.detector.detectInImage(image);
        Intrinsics.checkNotNullExpressionValue(task, "detector.detectInImage(image)");
        return task;
    }

    @Override
    protected void drawResults(Bitmap originalCameraImage, FirebaseVisionImage image,
            List<? extends FirebaseVisionBarcode> results, GraphicOverlay graphicOverlay) {
        Intrinsics.checkNotNullParameter(originalCameraImage, "originalCameraImage");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(graphicOverlay, "graphicOverlay");
        // Frames that arrive once the camera is no longer live are ignored, so late results
        // neither redraw the overlay nor change the state.
        if (this.workflowModel.isCameraLive()) {
            // Clearing first drops the previous frame's graphics, so the watermark is added again
            // on every live frame.
            graphicOverlay.clear();
            graphicOverlay.add(new DemoWatermarkOverlay(graphicOverlay, null));
            // The state is reset to DETECTING on every frame, and the branches below may move it
            // to CONFIRMING within the same call.
            this.workflowModel.setWorkflowState(ScanState.DETECTING);
            // Picks the first barcode whose box covers the center of the overlay.
            FirebaseVisionBarcode barcodeInCenter = null;
            Iterator<? extends FirebaseVisionBarcode> it = results.iterator();
            while (it.hasNext()) {
                FirebaseVisionBarcode barcode = it.next();
                boolean inCenter = false;
                Rect boundingBox = barcode.getBoundingBox();
                if (boundingBox != null) {
                    // The bounding box is in image coordinates, and translateRect maps it to
                    // overlay space before the center test. On a 1080x1920 overlay, for example,
                    // the point tested is (540, 960). A barcode with no box never counts as
                    // centered.
                    inCenter = graphicOverlay.translateRect(boundingBox)
                            .contains(graphicOverlay.getWidth() / 2.0F, graphicOverlay.getHeight() / 2.0F);
                }
                if (inCenter) {
                    barcodeInCenter = barcode;
                    break;
                }
            }
            if (barcodeInCenter != null) {
                // A scale below 1 draws corner brackets and keeps the state at CONFIRMING. A scale
                // of 1 or more publishes the barcode as a one-element list, which the activity's
                // DetectedBarcodeObserver records.
                if (ScanSettings.INSTANCE.getBarcodeScale(graphicOverlay, barcodeInCenter) < 1) {
                    graphicOverlay.add(new CornerBracketGraphic(graphicOverlay, barcodeInCenter));
                    this.workflowModel.setWorkflowState(ScanState.CONFIRMING);
                } else {
                    graphicOverlay.add(new DemoWatermarkOverlay(graphicOverlay, "FOUND"));
                    this.workflowModel.getDetectedBarcodes().setValue(kotlin.collections.CollectionsKt.listOf(barcodeInCenter));
                }
            }
            // postInvalidate queues the redraw on the UI thread, so the request also works when
            // this method runs off the main thread.
            graphicOverlay.postInvalidate();
        }
    }

    @Override
    protected void onFailure(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void stop() {
        // An IOException from closing the detector is caught here, so stop never throws it.
        try {
            this.detector.close();
        } catch (IOException e) {
        }
    }
}
