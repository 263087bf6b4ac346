/*
 * Suspending click handler that passes the back control straight to the scan activity's own back
 * handling.
 */
package com.garviren.spac_pro.ui.production

import android.view.View
import kotlinx.coroutines.CoroutineScope

class ProductionBackClick(private val activity: ProductionScanActivity) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        activity.onBackPressed()
    }
}
