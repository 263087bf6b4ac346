/*
 * Shows the invalid scans by passing the INVALID label and the invalid list to the result adapter.
 */
package com.garviren.spac_pro.ui.production

import android.view.View
import kotlinx.coroutines.CoroutineScope

class ProductionResultInvalidClick(private val result: ProductionResult) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        result.resultAdapter.updateData("INVALID", result.invalidList)
    }
}
