/*
 * Checks three values that the scan screens read, under Robolectric. The first is the reticle
 * rectangle that ScanSettings derives from stored width and height percentages of the overlay. The
 * second is the barcode scale it derives from a detected code's width against a minimum share of
 * the reticle. The third is how CameraUtils pairs preview sizes with picture sizes of the same
 * aspect ratio. Preferences are written through the default shared preferences editor and
 * committed before each read.
 */
package app.barcode.scan;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.RectF;
import android.hardware.Camera;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.garviren.spac_pro.CameraHost;
import com.garviren.spac_pro.R;
import com.garviren.spac_pro.StubBackend;
import com.garviren.spac_pro.utils.camera.GraphicOverlay;
import com.garviren.spac_pro.utils.camera.PreviewSizePair;
import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata;
import com.google.zxing.BarcodeFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** What the scan screens read of the settings (ScanSettings) and of the camera (CameraUtils). */
@RunWith(RobolectricTestRunner.class)
public class ScanSettingsTest {
    @Rule
    public final StubBackend backend = new StubBackend();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void reticleFollowsStoredPercentages() {
        GraphicOverlay overlay = overlay(1080, 1920);
        // With defaults, a centred 864 x 672 box: 864 is 80 % of 1080, giving left (1080 - 864) /
        // 2 = 108. 672 is 35 % of 1920, giving top (1920 - 672) / 2 = 624.
        assertEquals(new RectF(108, 624, 972, 1296), ScanSettings.INSTANCE.getReticleRect(overlay));
        prefs().putInt(context.getString(R.string.pref_key_barcode_reticle_width), 50)
                .putInt(context.getString(R.string.pref_key_barcode_reticle_height), 20).commit();
        // 50 % of 1080 is 540, giving left 270. 20 % of 1920 is 384, giving top (1920 - 384) / 2 =
        // 768.
        assertEquals(new RectF(270, 768, 810, 1152), ScanSettings.INSTANCE.getReticleRect(overlay));
    }

    @Test
    public void barcodeScaleIsWidthOverMinimumCappedAtOne() {
        GraphicOverlay overlay = overlay(1050, 1920);
        // The preview width equals the view width, so translateX keeps widths unchanged: the 210
        // px code stays 210 px on the overlay.
        overlay.setPreviewSize(1050, 600);
        // A 210 px wide QR code (21 modules of 10 px) in a 1050 x 600 frame, read by the detector.
        CameraHost.Frame frame = new CameraHost.Frame(1050, 600, 0).code(BarcodeFormat.QR_CODE, "R1", 210, 210, 0.5f, 0.5f);
        Task<List<FirebaseVisionBarcode>> task = FirebaseVision.getInstance().getVisionBarcodeDetector().detectInImage(
                FirebaseVisionImage.fromByteBuffer(ByteBuffer.wrap(frame.nv21()),
                        new FirebaseVisionImageMetadata.Builder().setWidth(1050).setHeight(600).setRotation(0).build()));
        // The detector answers asynchronously, so the test waits for the task to finish before
        // reading its result.
        StubBackend.until(task::isComplete);
        FirebaseVisionBarcode barcode = task.getResult().get(0);

        // The size check is off by default, so the scale is 1 whatever the code's width.
        assertEquals(1f, ScanSettings.INSTANCE.getBarcodeScale(overlay, barcode), 0f);
        prefs().putBoolean(context.getString(R.string.pref_key_enable_barcode_size_check), true).commit();
        // Reticle 80 % of 1050 = 840 px, minimum 50 % of it = 420 px.
        assertEquals(0.5f, ScanSettings.INSTANCE.getBarcodeScale(overlay, barcode), 0.01f);
        prefs().putInt(context.getString(R.string.pref_key_minimum_barcode_width), 20).commit();
        // The minimum becomes 20 % of 840 = 168 px. 210 / 168 = 1.25, capped at 1.
        assertEquals(1f, ScanSettings.INSTANCE.getBarcodeScale(overlay, barcode), 0f);
    }

    @Test
    public void sizePairsMatchAspectRatioElseHaveNoPicture() {
        Camera camera = Camera.open(5);
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("preview-size-values", "1920x1080,1280x960,800x800");
        parameters.set("picture-size-values", "4000x3000,1280x720,3840x2160");
        camera.setParameters(parameters);
        // 1920x1080 is 16:9 and pairs with 1280x720, not with 3840x2160 or the 4:3 4000x3000.
        // 1280x960 is 4:3 and pairs with 4000x3000. 800x800 matches no picture and drops out of
        // the list.
        assertEquals("[1920x1080=1280x720, 1280x960=4000x3000]", pairs(camera));

        parameters.set("picture-size-values", "1000x100");
        camera.setParameters(parameters);
        // When no preview size matches any picture, every preview size is kept with a null
        // picture.
        assertEquals("[1920x1080=null, 1280x960=null, 800x800=null]", pairs(camera));
        camera.release();
    }

    private static String pairs(Camera camera) {
        List<String> out = new ArrayList<>();
        for (PreviewSizePair pair : CameraUtils.getCameraSizePairs(camera)) {
            out.add(pair.getPreviewSize() + "=" + pair.getPictureSize());
        }
        return out.toString();
    }

    private GraphicOverlay overlay(int width, int height) {
        GraphicOverlay overlay = new GraphicOverlay(context, null);
        // Laying out by hand gives the detached view its size, so getWidth and getHeight return
        // width and height.
        overlay.layout(0, 0, width, height);
        return overlay;
    }

    private android.content.SharedPreferences.Editor prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context).edit();
    }
}
