/*
 * Toggles the scan activity's camera torch on each click, using the flash button's selected flag
 * as the on/off record.
 */
package com.garviren.spac_pro.ui.quality

import android.view.View
import android.widget.ImageView
import com.garviren.spac_pro.R
import kotlinx.coroutines.CoroutineScope

/**
 * Click handler set up in QualityScanActivity.onCreate: toggles the torch.
 */
internal class QualityScanFlashAction2(private val activity: QualityScanActivity) : suspend (CoroutineScope, View?) -> Unit {

   override suspend fun invoke(scope: CoroutineScope, view: View?) {
      val flashButton = activity.findViewById<ImageView>(R.id.flash_button)
      // The selected flag is the only torch state kept, so a selected button means the torch is on
      // and this click turns it off.
      if (flashButton.isSelected) {
         flashButton.isSelected = false
         activity.cameraSource.setFlashMode("off")
      } else {
         // The flag is set before the mode call so the icon and the camera mode stay in step.
         flashButton.isSelected = true
         activity.cameraSource.setFlashMode("torch")
      }
   }
}
