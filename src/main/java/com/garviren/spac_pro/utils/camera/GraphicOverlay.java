/*
 * Keeps a list of graphics and draws them in onDraw, scaling frame coordinates to the view's size.
 * CameraController sets the upright preview size. Graphics map their positions through translateX
 * and translateY. Access to the list is locked, because frame results add graphics while other
 * code clears them and the view draws them.
 */
package com.garviren.spac_pro.utils.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws graphics over the camera preview, mapping frame coordinates (upright preview size) to its
 * own size.
 */
public class GraphicOverlay extends View {
    private final List<Graphic> graphics = new ArrayList<>();
    private int previewWidth;
    private int previewHeight;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Expects the upright size. postInvalidate lets this be called off the main thread.
     */
    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
        postInvalidate();
    }

    public void clear() {
        synchronized (graphics) {
            graphics.clear();
        }
        postInvalidate();
    }

    /**
     * Adding does not invalidate, so a new graphic appears at the next redraw.
     */
    public void add(Graphic graphic) {
        synchronized (graphics) {
            graphics.add(graphic);
        }
    }

    public float translateX(float x) {
        // Example: with a 1080 px wide preview and a 540 px wide view, x = 300 maps to 150. Before
        // any preview size is set, x is returned unchanged.
        return previewWidth > 0 ? x * getWidth() / previewWidth : x;
    }

    public float translateY(float y) {
        return previewHeight > 0 ? y * getHeight() / previewHeight : y;
    }

    /**
     * Maps each edge on its own; there is no mirroring or rotation.
     */
    public RectF translateRect(Rect rect) {
        return new RectF(translateX(rect.left), translateY(rect.top), translateX(rect.right), translateY(rect.bottom));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (graphics) {
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }

    /**
     * One drawing on the overlay.
     */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        protected Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public GraphicOverlay getOverlay() {
            return overlay;
        }

        public Context getContext() {
            return overlay.getContext();
        }

        public abstract void draw(Canvas canvas);
    }
}
