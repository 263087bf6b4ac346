/*
 * Adds brackets to the dimmed reticle that show how close a barcode is to the minimum size. The
 * scale from ScanSettings.getBarcodeScale sets how far two L-shaped corners run along the
 * reticle's edges, and near full scale they become a closed outline of the whole reticle.
 */
package app.barcode.overlay;

import android.graphics.Canvas;
import android.graphics.Path;

import com.garviren.spac_pro.utils.camera.GraphicOverlay;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import app.barcode.scan.ScanSettings;

public final class CornerBracketGraphic extends ReticleGraphic {

    private final FirebaseVisionBarcode barcode;

    public CornerBracketGraphic(GraphicOverlay overlay, FirebaseVisionBarcode barcode) {
        super(overlay);
        this.barcode = barcode;
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        float barcodeScale = ScanSettings.INSTANCE.getBarcodeScale(getOverlay(), barcode);
        float cornerLineWidth;
        float cornerLineHeight;
        Path cornerPath = new Path();
        cornerLineWidth = getReticleRect().width() * barcodeScale;
        cornerLineHeight = getReticleRect().height() * barcodeScale;
        // getBarcodeScale caps the scale at 1 and returns 1 when the size check is off, so both of
        // those cases draw the full closed rectangle.
        if (barcodeScale > 0.95F) {
            cornerPath.moveTo(getReticleRect().left, getReticleRect().top);
            cornerPath.lineTo(getReticleRect().right, getReticleRect().top);
            cornerPath.lineTo(getReticleRect().right, getReticleRect().bottom);
            cornerPath.lineTo(getReticleRect().left, getReticleRect().bottom);
            cornerPath.close();
        } else {
            // Top-left corner, then bottom-right: each arm is the reticle side times the scale,
            // e.g. scale 0.5 on an 800 by 400 reticle gives a 400 px horizontal arm and a 200 px
            // vertical arm, each reaching the middle of its edge.
            cornerPath.moveTo(getReticleRect().left, getReticleRect().top + cornerLineHeight);
            cornerPath.lineTo(getReticleRect().left, getReticleRect().top);
            cornerPath.lineTo(getReticleRect().left + cornerLineWidth, getReticleRect().top);
            cornerPath.moveTo(getReticleRect().right, getReticleRect().bottom - cornerLineHeight);
            cornerPath.lineTo(getReticleRect().right, getReticleRect().bottom);
            cornerPath.lineTo(getReticleRect().right - cornerLineWidth, getReticleRect().bottom);
        }
        canvas.drawPath(cornerPath, getCornerPaint());
    }
}
