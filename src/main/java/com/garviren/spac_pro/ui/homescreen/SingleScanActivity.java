/*
 * Provides a camera screen that scans one CODE_39 barcode and returns its text to the caller.
 * onResume requests the camera permission when it is needed and otherwise starts the scanner.
 * onRequestPermissionsResult starts the scanner once the permission is granted, or shows a
 * rationale snackbar when it is denied. On the first decoded result the screen plays a beep, sets
 * RESULT_OK with the text under the extra key code, and finishes; back navigation instead returns
 * RESULT_CANCELED. onPause stops the camera, so the next onResume starts it again, and onDestroy
 * releases the beep player.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import app.resources.ViewIds;
import app.barcode.scan.CameraUtils;
import com.garviren.spac_pro.R;
import com.garviren.spac_pro.base.BaseActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.HashMap;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

public final class SingleScanActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    /**
     * This empty companion carries no state or methods of its own.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * This map from view id to view is created on first use, so repeated lookups skip the search
     * through the view tree.
     */
    private HashMap _$_findViewCache;

    /**
     * The beep played on a successful scan is set in onCreate and released in onDestroy, so it may
     * only be used between those two calls.
     */
    private MediaPlayer mp;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Restricting the formats to CODE_39 means barcodes of other kinds in view are ignored and not
     * returned. Each setter looks up the same cached view, so only the first call searches the
     * view tree.
     */
    private final void configureScanner() {
        ((ZXingScannerView) _$_findCachedViewById(ViewIds.frame_layout_camera))
                .setFormats(CollectionsKt.listOf(BarcodeFormat.CODE_39));
        ((ZXingScannerView) _$_findCachedViewById(ViewIds.frame_layout_camera))
                .setAutoFocus(true);
        ((ZXingScannerView) _$_findCachedViewById(ViewIds.frame_layout_camera))
                .setLaserColor(R.color.colorAccent);
        ((ZXingScannerView) _$_findCachedViewById(ViewIds.frame_layout_camera))
                .setMaskColor(R.color.colorAccent);
        // Huawei cameras need a looser preview aspect ratio match
        if (StringsKt.equals(Build.MANUFACTURER, "huawei", true)) {
            ((ZXingScannerView) _$_findCachedViewById(ViewIds.frame_layout_camera))
                    .setAspectTolerance(0.5f);
        }
    }

    private final void showCameraPermissionRationale() {
        // The rationale check is true only after an earlier denial that did not block further
        // requests. Otherwise no message appears and the scanner stays off.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
            ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.single_scan_layout);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "single_scan_layout");
            // -2: the snackbar stays until dismissed
            Snackbar
                    .make(
                            constraintLayout,
                            "App needs your camera permission in order to scan code.",
                            -2)
                    .show();
        }
    }

    @Override
    public void handleResult(Result rawResult) {
        // Null results are dropped without ending the activity.
        if (null == rawResult) {
            return;
        }
        MediaPlayer mediaPlayer = this.mp;
        // mp is assigned in onCreate, so this branch runs only if a result arrives before that. In
        // that case it throws Kotlin's uninitialized-property error.
        if (null == mediaPlayer) {
            Intrinsics.throwUninitializedPropertyAccessException("mp");
            throw null;
        }
        mediaPlayer.start();
        // The value -1 is RESULT_OK, and the caller reads the scanned text from the code extra.
        Intent intent = new Intent();
        intent.putExtra("code", rawResult.getText());
        setResult(-1, intent);
        finish();
    }

    public View _$_findCachedViewById(int i) {
        // The cache map is created on the first lookup.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        // On a miss the view is looked up and stored. A stored null still counts as a miss, so an
        // id that findViewById cannot find is searched for again on every call.
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    public View findCachedViewById(int i) { return _$_findCachedViewById(i); }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The value 0 is RESULT_CANCELED, and the intent carries no code extra.
        setResult(0, new Intent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_scanner);
        // MediaPlayer.create returns null when the sound cannot be prepared. The check turns that
        // case into an exception at startup instead of at the first scan.
        MediaPlayer create = MediaPlayer.create(this, R.raw.beep);
        Intrinsics.checkNotNullExpressionValue(create, "MediaPlayer.create(this, R.raw.beep)");
        this.mp = create;
        // The scanner settings are applied once here, before onResume starts the camera.
        configureScanner();
        ImageView imageView = (ImageView) _$_findCachedViewById(ViewIds.settings_button);
        Intrinsics.checkNotNullExpressionValue(imageView, "settings_button");
        // The settings button is hidden on this screen, so only the close and flash buttons
        // respond.
        CameraUtils.hideView(imageView);
        ImageView imageView2 = (ImageView) _$_findCachedViewById(ViewIds.close_button);
        Intrinsics.checkNotNullExpressionValue(imageView2, "close_button");
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(imageView2, SingleScanCancelHandlerKt.getSingleScanCancelHandler(this));
        ((ImageView) _$_findCachedViewById(ViewIds.flash_button))
                .setOnClickListener(new FlashToggleListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases the beep player created in onCreate; after this call mp must not be
        // started again.
        this.mp.release();
    }

    @Override
    protected void onPause() {
        // Stopping the camera in onPause frees it whenever the screen leaves the foreground, and
        // onResume starts it again.
        super.onPause();
        ((ZXingScannerView) _$_findCachedViewById(ViewIds.frame_layout_camera)).stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 6515 is the camera permission request made in onResume; an empty result means it was cancelled
        if (requestCode != 6515 || grantResults.length == 0) {
            return;
        }
        // The value 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED. Only the first entry is
        // read because this request asks for the camera permission alone.
        if (grantResults[0] == 0) {
            startScanning();
        } else if (grantResults[0] == -1) {
            showCameraPermissionRationale();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Below API 23 permissions are granted at install time, so the check is skipped and
        // scanning starts at once.
        if (Build.VERSION.SDK_INT >= 23
                && checkSelfPermission("android.permission.CAMERA") != 0) {
            // The request is asynchronous, so scanning starts later from
            // onRequestPermissionsResult and not here.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 6515);
        } else {
            startScanning();
        }
    }

    /**
     * Starts the camera and registers this activity as the result handler, so decoded barcodes
     * reach handleResult. It is called from onResume or after the permission is granted.
     */
    private final void startScanning() {
        ((ZXingScannerView) _$_findCachedViewById(ViewIds.frame_layout_camera)).startCamera();
        ((ZXingScannerView) _$_findCachedViewById(ViewIds.frame_layout_camera)).setResultHandler(this);
    }
}
