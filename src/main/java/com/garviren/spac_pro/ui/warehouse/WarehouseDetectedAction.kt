package com.garviren.spac_pro.ui.warehouse

import android.view.View
import app.barcode.kit.state.ScanState

class WarehouseDetectedAction(private val activity: WarehouseScanActivity) {
    fun onClick(view: View) {
        // State becomes DETECTED before the setup sheet opens.
        activity.getWorkflowModel().setState(ScanState.DETECTED)
        WarehouseScanSetup.show(activity.supportFragmentManager, activity.getScannedFields())
    }
}
