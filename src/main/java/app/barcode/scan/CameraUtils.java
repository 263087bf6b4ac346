/*
 * Static helpers for the camera screen that keep no state: they toggle view visibility, pair
 * supported preview and picture sizes by aspect ratio, read the screen orientation, name barcode
 * format constants, and request or check the storage and camera permissions. Each method works on
 * its own.
 */
package app.barcode.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Camera;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garviren.spac_pro.utils.camera.PreviewSizePair;

import java.util.ArrayList;
import java.util.List;

public final class CameraUtils {

    private static final String TAG = "Utils";

    public static void showView(View v) {
        v.setVisibility(View.VISIBLE);
    }

    public static void hideView(View v) {
        // GONE also removes the view from layout, unlike INVISIBLE.
        v.setVisibility(View.GONE);
    }


    /**
     * For each preview size, keeps the first picture size in the camera's list whose
     * width-to-height ratio differs by less than 0.01, e.g. preview 1920x1080 (1.778) pairs with
     * 4032x2268 (1.778) but not with 4000x3000 (1.333). Preview sizes with no match are left out.
     */
    public static List<PreviewSizePair> getCameraSizePairs(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        List<PreviewSizePair> pairs = new ArrayList<>();
        for (final Camera.Size previewSize : previewSizes) {
            float previewAspectRatio = previewSize.width / (float) previewSize.height;
            for (final Camera.Size pictureSize : pictureSizes) {
                float pictureAspectRatio = pictureSize.width / (float) pictureSize.height;
                boolean diff = Math.abs(previewAspectRatio - pictureAspectRatio) < 0.01f;
                if (diff) {
                    pairs.add(new PreviewSizePair(previewSize, pictureSize));
                    // Stopping at the first match keeps each preview size in the list at most
                    // once.
                    break;
                }
            }
        } // End of for loop
        // Only when no preview size matched at all: every preview size is then paired with a null
        // picture size, so callers still get a list to choose from.
        if (pairs.isEmpty()) {
            Log.w(TAG, "No preview sizes have a corresponding same-aspect-ratio picture size.");
            for (final Camera.Size previewSize : previewSizes) {
                // Pairs up a preview size with a null picture size.
                pairs.add(new PreviewSizePair(previewSize, null));
            }
        }
        return pairs;
    }

    public static boolean isPortrait(Context context) {
        Resources resources = context.getResources();
        // Only ORIENTATION_PORTRAIT counts; landscape and undefined both give false.
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Maps one format constant to a label; the constants are separate bit flags, so a combination
     * such as 3 (1 | 2) matches no case and, like any unlisted value, yields "UNKNOWN".
     */
    public static final String formatName(int formatInteger) {
        String formatPlaceholder = "UNKNOWN";
        switch (formatInteger) {
            case 1 :
                formatPlaceholder = "CODE 128";
                break;
            case  2 : formatPlaceholder = "CODE 39";
            break;
            case  4 : formatPlaceholder = "CODE 93";
            break;
            case  8 : formatPlaceholder = "CODABAR";
            break;
            case  32 : formatPlaceholder = "EAN 13";
            break;
            case  64 : formatPlaceholder = "EAN 8";
            break;
            case 128 : formatPlaceholder = "ITF";
            break;
            case  256 : formatPlaceholder = "QR CODE";
            break;
            case 512 : formatPlaceholder = "UPC A";
            break;
            case  1024 : formatPlaceholder = "UPC E";
            break;
            case  2048 : formatPlaceholder = "PDF417";
            break;
            case  4096 : formatPlaceholder = "AZTEC";
            break;
            case 16 : formatPlaceholder = "DATA MATRIX";
            break;
            case  0 : formatPlaceholder = "ALL FORMAT";
            break;
            case -1 : formatPlaceholder = "UNKNOWN";
            break;
        }
        return formatPlaceholder;
    }

    public static void requestPermissions(Activity activity){
        String[] requestedPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Request code 0 identifies this request when the result comes back to the activity.
        ActivityCompat.requestPermissions(activity, requestedPermission, 0);
    }

    public static boolean hasPermissions(Context context){
        String[] requestedPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // True only when all three are granted; the loop stops at the first denied one, e.g.
        // storage granted but camera denied gives false.
        boolean hasrequestedPermissions = true;
        for(String permission: requestedPermission) {
            hasrequestedPermissions = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if(!hasrequestedPermissions){
                break;
            }
        }
        return hasrequestedPermissions;
    }

}
