package com.garviren.spac_pro.ui.quality

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Click handler set up in UploadPhotoScreen.onCreate: opens the camera.
 */
internal class UploadPhotoOnCreateAction1(private val screen: UploadPhotoScreen) : suspend (CoroutineScope, View?) -> Unit {

   /**
    * Runs on every click whichever view fired; the scope and view are not read.
    */
   override suspend fun invoke(scope: CoroutineScope, view: View?) {
      screen.openCamera()
   }
}
