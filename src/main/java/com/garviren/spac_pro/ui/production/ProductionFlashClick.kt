/*
 * Toggles the camera flash, using the flash button's selected state to record whether the torch is
 * on.
 */
package com.garviren.spac_pro.ui.production

import android.hardware.Camera
import android.view.View
import kotlinx.coroutines.CoroutineScope
import android.widget.ImageView
import app.resources.ViewIds

class ProductionFlashClick(private val activity: ProductionScanActivity) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        val flash = activity.findViewById<ImageView>(ViewIds.flash_button)
        // The flag and the camera mode are changed together, so the button stays in step with the
        // torch: selected means torch mode, unselected means off.
        if (flash.isSelected) {
            flash.isSelected = false
            activity.cameraSource.setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
        } else {
            flash.isSelected = true
            activity.cameraSource.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
        }
    }
}
