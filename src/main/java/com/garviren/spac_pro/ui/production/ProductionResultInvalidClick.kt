package com.garviren.spac_pro.ui.production

import android.view.View

class ProductionResultInvalidClick(private val result: ProductionResult) {
    operator fun invoke(view: View) {
        // Shows the invalid list under the "INVALID" label in the shared adapter.
        result.resultAdapter.updateData("INVALID", result.invalidList)
    }
}
