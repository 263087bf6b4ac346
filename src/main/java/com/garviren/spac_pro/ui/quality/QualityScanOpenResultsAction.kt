/*
 * Launches the ProductionResult screen from the quality scan, passing the activity's valid and
 * invalid data as extras.
 */
package com.garviren.spac_pro.ui.quality

import android.view.View
import kotlinx.coroutines.CoroutineScope
import com.garviren.spac_pro.ui.production.ProductionResult
import org.jetbrains.anko.startActivity

class QualityScanOpenResultsAction(private val activity: QualityScanActivity) : suspend (CoroutineScope, View?) -> Unit {
    /**
     * Neither scope nor view is read, and nothing here suspends.
     */
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        activity.startActivity<ProductionResult>(
            "validList" to activity.getValidData(),
            "invalidList" to activity.getInvalidData()
        )
    }
}
