package com.garviren.spac_pro.ui.production

import android.view.View

class ProductionBackClick(private val activity: ProductionScanActivity) {
    operator fun invoke(view: View){
        // Handled the same way as the system back key.
        activity.onBackPressed()
    }
}
