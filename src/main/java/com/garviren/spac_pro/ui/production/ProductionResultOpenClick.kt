package com.garviren.spac_pro.ui.production

import android.content.Intent
import android.view.View

class ProductionResultOpenClick(private val activity: ProductionScanActivity) {
    operator fun invoke(view: View) {
        // ProductionResult must read both lists back under these exact keys.
        val resultIntent = Intent(activity, ProductionResult::class.java)
            .putExtra("validList", activity.validList)
            .putExtra("invalidList", activity.invalidList)
        activity.startActivity(resultIntent)
    }
}
