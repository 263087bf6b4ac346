/*
 * Click handler for the flash button of SingleScanActivity. It flips the button's selected state
 * and sets the camera flash to match, so the button's look and the torch stay in step.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.view.View;
import android.widget.ImageView;

import com.garviren.spac_pro.R;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

final class FlashToggleListener implements View.OnClickListener {
  final SingleScanActivity activity;

  FlashToggleListener(SingleScanActivity singleScanActivity) {
    this.activity = singleScanActivity;
  }

  @Override
  public final void onClick(View view) {
    ImageView flashButton = (ImageView) this.activity.findCachedViewById(R.id.flash_button);
    flashButton.setSelected(!flashButton.isSelected());
    BarcodeScannerView scannerView = (ZXingScannerView) this.activity.findCachedViewById(R.id.frame_layout_camera);
    // The state is read after the flip, so a tap on an unselected button selects it and turns the
    // flash on.
    scannerView.setFlash(flashButton.isSelected());
  }
}
