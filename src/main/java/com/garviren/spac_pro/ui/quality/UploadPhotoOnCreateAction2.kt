package com.garviren.spac_pro.ui.quality

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Click handler set up in UploadPhotoScreen.onCreate: opens the camera.
 */
internal class UploadPhotoOnCreateAction2(private val screen: UploadPhotoScreen) : suspend (CoroutineScope, View?) -> Unit {

   /**
    * Same behaviour as UploadPhotoOnCreateAction1, so both buttons open the camera identically.
    */
   override suspend fun invoke(scope: CoroutineScope, view: View?) {
      screen.openCamera()
   }
}
