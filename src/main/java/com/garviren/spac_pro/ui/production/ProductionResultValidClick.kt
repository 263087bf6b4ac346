/*
 * Shows the valid scans by passing the VALID label and the valid list to the result adapter.
 */
package com.garviren.spac_pro.ui.production

import android.view.View
import kotlinx.coroutines.CoroutineScope

class ProductionResultValidClick(private val result: ProductionResult) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        result.resultAdapter.updateData("VALID", result.validList)
    }
}
