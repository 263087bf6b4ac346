/*
 * Handles each barcode list posted to the workflow model's detected-barcodes data. Each barcode
 * becomes a BarcodeField holding its format name and raw value. A field not already in the
 * activity's scanned list plays the beep, is appended, and refreshes the scan-count label.
 * Duplicates are judged by BarcodeField.equals through ArrayList.contains, so scanning the same
 * code again adds nothing.
 */
package com.garviren.spac_pro.ui.warehouse;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.model.BarcodeField;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import app.resources.ViewIds;
import app.barcode.scan.CameraUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class DetectedBarcodeObserver implements Observer<List<? extends FirebaseVisionBarcode>> {
    final WarehouseScanActivity activity;

    DetectedBarcodeObserver(WarehouseScanActivity warehouseScanActivity) {
        this.activity = warehouseScanActivity;
    }

    @Override
    public final void onChanged(List<? extends FirebaseVisionBarcode> list) {
        if (list != null) {
            for (FirebaseVisionBarcode barcode : list) {
                String formatName = CameraUtils.formatName(barcode.getFormat());
                String rawValue = barcode.getRawValue();
                // A barcode whose raw value is null ends the call with a NullPointerException, so
                // any barcodes after it in the same list are not recorded.
                if (rawValue != null) {
                    BarcodeField barcodeField = new BarcodeField(formatName, rawValue);
                    if (!WarehouseScanActivity.getScannedFields(this.activity).contains(barcodeField)) {
                        WarehouseScanActivity.getMediaPlayer(this.activity).start();
                        WarehouseScanActivity.getScannedFields(this.activity).add(barcodeField);
                        TextView textView = (TextView) this.activity.findViewCached(ViewIds.tv_scan_count);
                        Intrinsics.checkNotNullExpressionValue(textView, "tv_scan_count");
                        // The label is formatted with the list size after the add; for example, a
                        // third distinct code shows 3.
                        textView.setText(this.activity.getString(R.string.title_scanned, new Object[]{String.valueOf(WarehouseScanActivity.getScannedFields(this.activity).size())}));
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
    }
}
