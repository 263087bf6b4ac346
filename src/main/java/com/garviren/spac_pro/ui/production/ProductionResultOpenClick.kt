/*
 * Opens the result screen and passes the scan activity's valid and invalid lists as extras under
 * the keys validList and invalidList.
 */
package com.garviren.spac_pro.ui.production

import android.content.Intent
import android.view.View
import kotlinx.coroutines.CoroutineScope

class ProductionResultOpenClick(private val activity: ProductionScanActivity) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        val resultIntent = Intent(activity, ProductionResult::class.java)
            .putExtra("validList", activity.validList)
            .putExtra("invalidList", activity.invalidList)
        // The screen is started without a request code, so no result comes back to the scan
        // screen.
        activity.startActivity(resultIntent)
    }
}
