package com.garviren.spac_pro.ui.warehouse;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.garviren.spac_pro.utils.camera.FrameProcessor;
import com.garviren.spac_pro.utils.camera.GraphicOverlay;

import app.barcode.scan.ScanSettings;
import app.barcode.overlay.CornerBracketGraphic;
import app.scan.overlay.DemoWatermarkOverlay;
import app.barcode.scan.workflow.ScanState;
import app.barcode.scan.workflow.WorkflowModel;

import g.f.b.k_2;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Runs barcode detection on camera frames and moves the workflow. A small barcode at the center
 * goes to CONFIRMING with brackets drawn; a large enough one is posted as detected.
 */
public final class WarehouseBarcodeProcessor
        extends FrameProcessor<List<? extends com.google.firebase.ml.vision.b.a_2>> {
    private final WorkflowModel workflowModel;
    private final com.google.firebase.ml.vision.b.b_2 detector;

    public WarehouseBarcodeProcessor(WorkflowModel wfm) {
        k_2.b(wfm, "wfm");
        this.workflowModel = wfm;
        com.google.firebase.ml.vision.a_2 vision = com.google.firebase.ml.vision.a_2.a();
        k_2.a(vision, "FirebaseVision.getInstance()");
        com.google.firebase.ml.vision.b.b_2 barcodeDetector = vision.b();
        k_2.a(barcodeDetector, "FirebaseVision.getInstance().visionBarcodeDetector");
        this.detector = barcodeDetector;
    }

    @Override
    protected d.d.a.a.i.k_2<List<com.google.firebase.ml.vision.b.a_2>> detectFrame(com.google.firebase.ml.vision.d.a_2 image) {
        k_2.b(image, "image");
        d.d.a.a.i.k_2<List<com.google.firebase.ml.vision.b.a_2>> task = this.detector.a(image);
        k_2.a(task, "detector.detectInImage(image)");
        return task;
    }

    @Override
    protected void drawResults(Bitmap originalCameraImage, com.google.firebase.ml.vision.d.a_2 image,
            List<? extends com.google.firebase.ml.vision.b.a_2> results, GraphicOverlay graphicOverlay) {
        k_2.b(originalCameraImage, "originalCameraImage");
        k_2.b(image, "image");
        k_2.b(results, "results");
        k_2.b(graphicOverlay, "graphicOverlay");
        // Frames that arrive while the camera is frozen change neither the overlay nor the state.
        if (this.workflowModel.isCameraLive()) {
            graphicOverlay.clear();
            graphicOverlay.add(new DemoWatermarkOverlay(graphicOverlay, null));
            // Resets to DETECTING on every frame, so CONFIRMING holds only while a small barcode
            // stays centered.
            this.workflowModel.setWorkflowState(ScanState.DETECTING);
            // Picks the first barcode whose box covers the center of the overlay.
            com.google.firebase.ml.vision.b.a_2 barcodeInCenter = null;
            Iterator<? extends com.google.firebase.ml.vision.b.a_2> it = results.iterator();
            while (it.hasNext()) {
                com.google.firebase.ml.vision.b.a_2 barcode = it.next();
                boolean inCenter = false;
                Rect boundingBox = barcode.a();
                if (boundingBox != null) {
                    k_2.a(boundingBox, "barcode.boundingBox ?: return@firstOrNull false");
                    // Boxes are mapped to overlay coordinates before the center test. On a
                    // 1080x1920 overlay the point checked is (540, 960).
                    inCenter = graphicOverlay.translateRect(boundingBox)
                            .contains(graphicOverlay.getWidth() / 2.0F, graphicOverlay.getHeight() / 2.0F);
                }
                if (inCenter) {
                    barcodeInCenter = barcode;
                    break;
                }
            }
            if (barcodeInCenter != null) {
                // A scale under 1 only draws brackets and waits. From 1 up, the barcode is posted
                // as a one-item list.
                if (ScanSettings.INSTANCE.getBarcodeScale(graphicOverlay, barcodeInCenter) < 1) {
                    graphicOverlay.add(new CornerBracketGraphic(graphicOverlay, barcodeInCenter));
                    this.workflowModel.setWorkflowState(ScanState.CONFIRMING);
                } else {
                    graphicOverlay.add(new DemoWatermarkOverlay(graphicOverlay, "FOUND"));
                    this.workflowModel.getDetectedBarcodes().a(g.a.h_2.a(barcodeInCenter));
                }
            }
            // postInvalidate can be called from any thread.
            graphicOverlay.postInvalidate();
        }
    }

    @Override
    protected void onDetectionFailed(Exception e) {
        // Detection failures are dropped and leave the workflow state unchanged.
        k_2.b(e, "e");
    }

    @Override
    public void stop() {
        try {
            // Errors on close are ignored so that stop always returns normally.
            this.detector.close();
        } catch (IOException e) {
        }
    }
}
