/*
 * Darkens the whole overlay except a centered rounded rectangle, which it cuts clear and outlines
 * so the camera preview shows through. Subclasses call draw first and then add their own marks,
 * using getReticleRect and the white cornerPaint.
 */
package app.barcode.overlay;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;

import androidx.core.content.ContextCompat;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.utils.camera.GraphicOverlay;

import app.barcode.scan.ScanSettings;

public abstract class ReticleGraphic extends GraphicOverlay.Graphic {

    private final Paint fillPaint;
    private final float cornerRadius;
    private final Paint clearPaint;
    private final Paint strokePaint;
    private final Paint cornerPaint;
    /**
     * Computed once in the constructor from the overlay's size and the reticle preferences at that
     * moment; it is not recomputed if either changes later.
     */
    private final RectF reticleRect;

    public final Paint getCornerPaint() {
        return cornerPaint;
    }

    public final RectF getReticleRect() {
        return reticleRect;
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws the background
        canvas.drawRect(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight(), fillPaint);
        // Draws the inner area in transparent
        clearPaint.setStyle(Style.FILL);
        // CLEAR erases to transparent whatever clearPaint's colour is: the fill pass opens the
        // interior, and the stroke pass, at the outline's width, also erases the band where the
        // outline straddles the edge, so the outline is not blended over the dark background.
        canvas.drawRoundRect(reticleRect, cornerRadius, cornerRadius, clearPaint);
        clearPaint.setStyle(Style.STROKE);
        canvas.drawRoundRect(reticleRect, cornerRadius, cornerRadius, clearPaint);
        // Draws the reticle stroke
        canvas.drawRoundRect(reticleRect, cornerRadius, cornerRadius, strokePaint);
    }

    public ReticleGraphic(GraphicOverlay overlay) {
        super(overlay);
        Paint strokePaint = new Paint();
        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.barcode_reticle_stroke));
        strokePaint.setStyle(Style.STROKE);
        strokePaint.setStrokeWidth(getContext().getResources().getDimensionPixelOffset(R.dimen.barcode_reticle_stroke_width));
        this.strokePaint = strokePaint;
        Paint fillPaint = new Paint();
        fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.barcode_reticle_background));
        this.fillPaint = fillPaint;
        Paint clearPaint = new Paint();
        // Same width as strokePaint, so the erased band matches the outline drawn over it.
        float strokeWidth1 = this.strokePaint.getStrokeWidth();
        clearPaint.setStrokeWidth(strokeWidth1);
        Xfermode clearMode = new PorterDuffXfermode(Mode.CLEAR);
        clearPaint.setXfermode(clearMode);
        this.clearPaint = clearPaint;
        this.cornerRadius = getContext().getResources().getDimensionPixelOffset(R.dimen.barcode_reticle_corner_radius);
        Paint cornerPaint = new Paint();
        // -1 is 0xFFFFFFFF, opaque white.
        cornerPaint.setColor(-1);
        cornerPaint.setStyle(Style.STROKE);
        float strokeWidth = this.strokePaint.getStrokeWidth();
        cornerPaint.setStrokeWidth(strokeWidth);
        // Rounds the joints of the bracket path with the reticle's corner radius so they match the
        // rounded outline.
        CornerPathEffect cornerEffect = new CornerPathEffect(this.cornerRadius);
        cornerPaint.setPathEffect(cornerEffect);
        this.cornerPaint = cornerPaint;
        this.reticleRect = ScanSettings.INSTANCE.getReticleRect(overlay);
    }
}
