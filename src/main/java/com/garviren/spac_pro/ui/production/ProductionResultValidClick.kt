package com.garviren.spac_pro.ui.production

import android.view.View

class ProductionResultValidClick(private val result: ProductionResult) {
    operator fun invoke(view: View) {
        // Shows the valid list under the "VALID" label in the shared adapter.
        result.resultAdapter.updateData("VALID", result.validList)
    }
}
