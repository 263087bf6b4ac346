/*
 * Turns a click on the confirm fragment into a PART_LABEL_VALID report passed to the fragment's
 * postState.
 */
package com.garviren.spac_pro.ui.quality

import android.view.View
import app.workflow.ScanState
import kotlinx.coroutines.CoroutineScope

/**
 * Click handler set up in ItemConfirmFragment.onCreateView: posts PART_LABEL_VALID.
 */
internal class ItemConfirmOnCreateViewAction5(private val fragment: ItemConfirmFragment) : suspend (CoroutineScope, View?) -> Unit {

   /**
    * Scope and clicked view are ignored; only the bound fragment matters.
    */
   override suspend fun invoke(scope: CoroutineScope, view: View?) {
      fragment.postState(ScanState.PART_LABEL_VALID)
   }
}
