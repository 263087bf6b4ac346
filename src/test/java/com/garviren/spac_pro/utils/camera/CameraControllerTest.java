/*
 * Feeds synthetic camera frames to ProductionScanActivity and checks what WorkflowModel publishes.
 * A frame with one CODE_39 code must give a one-element list with that raw value and format, and a
 * box centred where the code was drawn. A following empty frame must give an empty list. Each feed
 * waits on a condition over getDetectedBarcodes, so the assertions run only after the model has
 * published.
 */
package com.garviren.spac_pro.utils.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProviders;

import com.garviren.spac_pro.CameraHost;
import com.garviren.spac_pro.StubBackend;
import com.garviren.spac_pro.ui.production.ProductionScanActivity;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.zxing.BarcodeFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.workflow.WorkflowModel;

/** Preview frames of the camera go through CameraController and the screen's FrameProcessor to WorkflowModel. */
@RunWith(RobolectricTestRunner.class)
public class CameraControllerTest {
    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void frameBarcodesReachWorkflowModel() {
        CameraHost.addBackCamera();
        ProductionScanActivity activity = Robolectric.buildActivity(ProductionScanActivity.class).setup().get();
        CameraHost.showSurface(activity);
        WorkflowModel model = ViewModelProviders.of(activity).get(WorkflowModel.class);

        CameraHost.Frame frame = CameraHost.frame(activity).code(BarcodeFormat.CODE_39, "K100 X", 206, 60, 0.5f, 0.3f);
        CameraHost.feed(activity, frame, () -> model.getDetectedBarcodes().getValue() != null);
        List<FirebaseVisionBarcode> seen = model.getDetectedBarcodes().getValue();
        assertEquals(1, seen.size());
        assertEquals("K100 X", seen.get(0).getRawValue());
        assertEquals(FirebaseVisionBarcode.FORMAT_CODE_39, seen.get(0).getFormat());
        // The box is in upright frame coordinates, where the code was drawn.
        assertEquals(0.3f * frame.height, seen.get(0).getBoundingBox().exactCenterY(), 2f);

        // The wait compares by reference against the earlier list, so any newly published list
        // ends it. That list must then be empty.
        CameraHost.feed(activity, CameraHost.frame(activity), () -> model.getDetectedBarcodes().getValue() != seen);
        assertTrue(model.getDetectedBarcodes().getValue().isEmpty());
    }
}
