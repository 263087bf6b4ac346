/*
 * Reads the barcode scanner's settings from the app's default SharedPreferences, each key taken
 * from a string resource, and turns them into geometry: getReticleRect centers a rectangle sized
 * as percentages of the overlay, and getBarcodeScale compares a barcode's width with a minimum
 * share of that rectangle's width. It is a stateless singleton reached through INSTANCE, and each
 * call reads the preferences again, so changes take effect on the next call.
 */
package app.barcode.scan;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.RectF;
import android.preference.PreferenceManager;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.utils.camera.GraphicOverlay;
import com.garviren.spac_pro.utils.camera.PreviewSizePair;
import com.google.android.gms.common.images.Size;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

/**
 * Provides easy access to values inside the SharedPreferences.
 *
 */
public final class ScanSettings {
    public static final ScanSettings INSTANCE = new ScanSettings();

    private int getPrefInt(Context context, int prefKeyId, int defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // getInt throws ClassCastException if the key holds a value of another type, such as a
        // string.
        return prefs.getInt(context.getString(prefKeyId), defaultValue);
    }

    private boolean getPrefBoolean(Context context, int prefKeyId, boolean defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(context.getString(prefKeyId), defaultValue);
    }

    public PreviewSizePair loadCameraSizes(Context context) {
        PreviewSizePair sizePair;
        try {
            String previewSizePrefKey = context.getString(R.string.pref_key_rear_camera_preview_size);
            String pictureSizePrefKey = context.getString(R.string.pref_key_rear_camera_picture_size);
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            Size previewSize = Size.parseSize(sharedPreferences.getString(previewSizePrefKey, null));
            Size pictureSize = Size.parseSize(sharedPreferences.getString(pictureSizePrefKey, null));
            sizePair = new PreviewSizePair(previewSize, pictureSize);
        } catch (Exception e) {
            sizePair = null;
        }
        return sizePair;
    }

    public void putPrefString(Context context, int prefKeyId, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // reporting no result.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(prefKeyId), value)
                .apply();
    }

    /**
     * Returns the barcode width relative to the minimum allowed width, capped at 1; 1 if the size check is disabled.
     */
    public float getBarcodeScale(GraphicOverlay graphicOverlay, FirebaseVisionBarcode barcode) {
        Context context = graphicOverlay.getContext();
        boolean isSizeCheckEnabled = getPrefBoolean(context, R.string.pref_key_enable_barcode_size_check, false);
        float barcodeScale = 1.0F;
        if (isSizeCheckEnabled) {
            float reticleWidth = getReticleRect(graphicOverlay).width();

            // Percent of the reticle width, default 50.
            int minBarWidth = getPrefInt(context, R.string.pref_key_minimum_barcode_width, 50);

            // E.g. a reticle 800 px wide at 50 percent gives 400 px; a barcode 300 px wide after
            // translateX gives scale 0.75, and one 500 px wide is capped at 1.
            float minAllowedWidth = reticleWidth * minBarWidth / 100;
            Rect rect = barcode.getBoundingBox();
            // A missing bounding box counts as width 0.
            int boxWidth = rect != null ? rect.width() : 0;
            float barcodeWidth = graphicOverlay.translateX(boxWidth);

            // if barcodeWidth = minAllowedWidth, barcode scale becomes 1.0F
            barcodeScale = Math.min(barcodeWidth / minAllowedWidth, 1.0F);
        }
        return barcodeScale;
    }

    public RectF getReticleRect(GraphicOverlay graphicOverlay) {
        Context context = graphicOverlay.getContext();
        float overlayWidth = graphicOverlay.getWidth();
        float overlayHeight = graphicOverlay.getHeight();
        int halfDivisor = 2;
        // Width is a percent (default 80) times the overlay width and is divided by 100 only when
        // halved below; height (default 35) is divided at once. Example: a 1000 by 2000 overlay
        // gives half-width 80 * 1000 / 100 / 2 = 400 and half-height 350, so the rect is left 100,
        // top 650, right 900, bottom 1350.
        float reticleWidth = getPrefInt(context, R.string.pref_key_barcode_reticle_width, 80) * overlayWidth;
        int percent = 100;
        float reticleHeight = getPrefInt(context, R.string.pref_key_barcode_reticle_height, 35) * overlayHeight / (float) percent;
        float overlayWidthHalf = overlayWidth / (float) halfDivisor;
        float overlayHeightHalf = overlayHeight / (float) halfDivisor;
        float reticleWidthHalf = reticleWidth / (float) percent / (float) halfDivisor;
        float reticleHeightHalf = reticleHeight / (float) halfDivisor;
        return new RectF(
                overlayWidthHalf - reticleWidthHalf,
                overlayHeightHalf - reticleHeightHalf,
                overlayWidthHalf + reticleWidthHalf,
                overlayHeightHalf + reticleHeightHalf
        );
    }

    private ScanSettings() {
    }
}
