/*
 * Draws a glowing horizontal line across the vertical middle of the camera overlay, inset 400
 * pixels from each side, with a fixed demo text under the line's right end. The line's colour
 * switches to white once draw sees the label FOUND.
 */
package app.scan.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.garviren.spac_pro.utils.camera.GraphicOverlay;

public final class DemoWatermarkOverlay extends GraphicOverlay.Graphic {

    /**
     * Not final, because draw overwrites it when the label is FOUND; since the label never
     * changes, every later draw keeps the new colour.
     */
    private int lineColor;

    private final int shadowColor;

    private final String label;

    public DemoWatermarkOverlay(GraphicOverlay overlay, String label) {
        super(overlay);
        this.label = label;
        lineColor = Color.parseColor("#03a9f4");
        shadowColor = Color.parseColor("#03a9f4");
    }

    @Override
    public void draw(Canvas canvas) {
        if("FOUND".equals(this.label)){
            lineColor = Color.parseColor("#ffffff");
        }
        int center_y = canvas.getHeight() / 2;

        Paint paint = new Paint();
        paint.setColor(lineColor);
        paint.setStrokeWidth(10);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setShadowLayer(20F, 0F, 0F, shadowColor);
        Paint drawerPaint = new Paint();
        drawerPaint.setColor(Color.WHITE);
        drawerPaint.setAntiAlias(true);
        drawerPaint.setTypeface(Typeface.MONOSPACE);
        drawerPaint.setTextSize(24);

        // Horizontal line across the middle, with the label right-aligned just below it.
        String dText = "DigiScan DEMO VERSION";
        float v = 400;
        // Example: on a canvas 1080 pixels wide, the line runs from x 400 to 680, and the text
        // ends at 1080 − 400 = 680, flush with the line's right end, with its baseline 40 pixels
        // below the line.
        float wTextWidth = drawerPaint.measureText(dText) + v;
        canvas.drawLine(v, center_y, canvas.getWidth() - v, center_y, paint);
        canvas.drawText(dText, canvas.getWidth() - wTextWidth, center_y + 40, drawerPaint);

    }

}
