package com.garviren.spac_pro.ui.quality

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Click handler set up in UploadPhotoScreen.onCreate: uploads the current image.
 */
internal class UploadPhotoOnCreateAction3(private val screen: UploadPhotoScreen) : suspend (CoroutineScope, View?) -> Unit {

   override suspend fun invoke(scope: CoroutineScope, view: View?) {
      // imageUri is read at click time, so whatever image is current then gets uploaded.
      screen.uploadImage(screen.imageUri)
   }
}
