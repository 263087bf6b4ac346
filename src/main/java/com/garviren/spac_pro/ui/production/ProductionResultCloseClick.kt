package com.garviren.spac_pro.ui.production

import android.view.View

class ProductionResultCloseClick(private val result: ProductionResult) {
    operator fun invoke(view: View) {
        // Closing returns to the activity that started this screen.
        result.finish()
    }
}
