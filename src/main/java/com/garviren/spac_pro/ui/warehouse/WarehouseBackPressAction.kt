/*
 * Click handler that hands off to the warehouse scan activity's back press handling.
 */
package com.garviren.spac_pro.ui.warehouse

import android.view.View

class WarehouseBackPressAction(private val activity: WarehouseScanActivity) {
    fun onClick(view: View) {
        activity.onBackPressed()
    }
}
