/*
 * Click handler that moves the workflow to the detected state and then shows the warehouse setup
 * with the activity's scanned fields.
 */
package com.garviren.spac_pro.ui.warehouse

import android.view.View
import app.workflow.ScanState

class WarehouseDetectedAction(private val activity: WarehouseScanActivity) {
    fun onClick(view: View) {
        WarehouseScanActivity.getWorkflowModel(activity).setWorkflowState(ScanState.DETECTED)
        WarehouseScanSetup.show(activity.supportFragmentManager, WarehouseScanActivity.getScannedFields(activity))
    }
}
