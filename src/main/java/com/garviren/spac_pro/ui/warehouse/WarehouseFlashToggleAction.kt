/*
 * Toggles the camera torch from the flash button, using the button's selected state as the record
 * of whether the torch is on.
 */
package com.garviren.spac_pro.ui.warehouse

import android.hardware.Camera
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds

class WarehouseFlashToggleAction(private val activity: WarehouseScanActivity) {
    fun onClick(view: View) {
        val flashButton = activity.findViewById<ImageView>(ViewIds.flash_button)
        // A selected button means the torch is on, so this branch turns it off.
        if (flashButton.isSelected) {
            flashButton.isSelected = false
            WarehouseScanActivity.getCameraSource(activity).setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
        } else {
            flashButton.isSelected = true
            WarehouseScanActivity.getCameraSource(activity).setFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
        }
    }
}
