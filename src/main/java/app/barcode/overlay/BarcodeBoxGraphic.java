/*
 * Draws one detected barcode's bounding box over the camera preview: the box is mapped from image
 * to overlay coordinates through the overlay's translateX and translateY, then painted twice, as a
 * translucent cyan fill and as an opaque cyan outline.
 */
package app.barcode.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.garviren.spac_pro.utils.camera.GraphicOverlay;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

public final class BarcodeBoxGraphic extends GraphicOverlay.Graphic {

    private final FirebaseVisionBarcode barcode;
    private Paint paint;

    public BarcodeBoxGraphic(GraphicOverlay overlay, FirebaseVisionBarcode barcode) {
        super(overlay);
        this.barcode = barcode;
        this.paint = new Paint();
    }


    @Override
    public void draw(Canvas canvas) {
        RectF rect = new RectF(barcode.getBoundingBox());
        rect.left = getOverlay().translateX(rect.left);
        rect.top = getOverlay().translateY(rect.top);
        rect.right = getOverlay().translateX(rect.right);
        rect.bottom = getOverlay().translateY(rect.bottom);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.CYAN);
        paint.setAlpha(70);
        canvas.drawRect(rect, paint);
        paint.setStyle(Paint.Style.STROKE);
        // setColor also resets alpha to 255, so the outline is opaque rather than drawn at the
        // fill's alpha of 70 out of 255.
        paint.setColor(Color.CYAN);
        paint.setStrokeWidth(5.0f);
        canvas.drawRect(rect, paint);
    }

}
