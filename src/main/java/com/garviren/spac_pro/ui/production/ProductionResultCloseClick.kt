/*
 * Suspending click handler that finishes the result screen when its close control is clicked.
 */
package com.garviren.spac_pro.ui.production

import android.view.View
import kotlinx.coroutines.CoroutineScope

class ProductionResultCloseClick(private val result: ProductionResult) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        result.finish()
    }
}
