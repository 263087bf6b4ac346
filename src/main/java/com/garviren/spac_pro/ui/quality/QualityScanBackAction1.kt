package com.garviren.spac_pro.ui.quality

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Click handler set up in QualityScanActivity.onCreate: goes back.
 */
internal class QualityScanBackAction1(private val activity: QualityScanActivity) : suspend (CoroutineScope, View?) -> Unit {

   override suspend fun invoke(scope: CoroutineScope, view: View?) {
      // Acts exactly like the system back key, including any onBackPressed override.
      activity.onBackPressed()
   }
}
