package com.garviren.spac_pro.ui.quality

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Click handler set up in ItemConfirmFragment.onCreateView: closes the fragment.
 */
internal class ItemConfirmOnCreateViewAction2(private val fragment: ItemConfirmFragment) : suspend (CoroutineScope, View?) -> Unit {

   override suspend fun invoke(scope: CoroutineScope, view: View?) {
      // Closes without posting any ScanState, unlike the other ItemConfirm click handlers.
      fragment.dismiss()
   }
}
