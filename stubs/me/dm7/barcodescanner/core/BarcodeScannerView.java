// Stand-in for dm7 barcodescanner's BarcodeScannerView: a FrameLayout that shows the back camera's
// preview, hands each preview frame to its subclass and draws a framing mask with a laser line.
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.List;

public abstract class BarcodeScannerView extends FrameLayout implements Camera.PreviewCallback {
    private final SurfaceView preview;
    private final Paint paint = new Paint();
    private Camera camera;
    private boolean flash;
    private boolean autoFocus = true;
    private int laserColor = 0xffcc0000;
    private int maskColor = 0x60000000;
    private float aspectTolerance = 0.1f;

    public BarcodeScannerView(Context context) {
        this(context, null);
    }

    public BarcodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new SurfaceView(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public void startCamera() {
        if (camera != null) {
            return;
        }
        // The camera opens on the calling thread, and a failure throws from here, whereas dm7
        // opens it on its own handler thread. No display orientation is set, so the preview is not
        // turned as dm7's is.
        camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = bestPreviewSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (autoFocus && focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        applyFlash();
        try {
            camera.setPreviewDisplay(preview.getHolder());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    public void stopCamera() {
        if (camera == null) {
            return;
        }
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    public void setFlash(boolean flag) {
        flash = flag;
        applyFlash();
    }

    public void setAutoFocus(boolean state) {
        // Stored only: it takes effect at the next startCamera, whereas dm7 applies it to a
        // running preview.
        autoFocus = state;
    }

    public void setLaserColor(int color) {
        laserColor = color;
        invalidate();
    }

    public void setMaskColor(int color) {
        maskColor = color;
        invalidate();
    }

    public void setAspectTolerance(float tolerance) {
        aspectTolerance = tolerance;
    }

    private void applyFlash() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String mode = flash ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (flashModes != null && flashModes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    // The supported size whose aspect ratio matches this view's (long side over short side) within
    // the aspect tolerance and whose short side is closest to the view's; null if none matches.
    private Camera.Size bestPreviewSize(List<Camera.Size> sizes) {
        int w = Math.max(getWidth(), getHeight());
        int h = Math.min(getWidth(), getHeight());
        if (sizes == null || h == 0) {
            return null;
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - (double) w / h) > aspectTolerance) {
                continue;
            }
            if (best == null || Math.abs(size.height - h) < Math.abs(best.height - h)) {
                best = size;
            }
        }
        return best;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int side = Math.min(width, height) * 5 / 8;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, top + side, paint);
        canvas.drawRect(left + side, top, width, top + side, paint);
        canvas.drawRect(0, top + side, width, height, paint);
        paint.setColor(laserColor);
        // The laser is a fixed line across the frame's middle; dm7's view finder makes it blink
        // and draws corner borders.
        canvas.drawRect(left, top + side / 2 - 1, left + side, top + side / 2 + 2, paint);
    }
}
