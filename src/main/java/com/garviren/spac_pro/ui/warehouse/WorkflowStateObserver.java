/*
 * Turns workflow states into camera control for the scan activity. DETECTING and CONFIRMING start
 * the camera, DETECTED stops it, and null or any other state leaves it as it is.
 */
package com.garviren.spac_pro.ui.warehouse;

import androidx.lifecycle.Observer;

import app.workflow.ScanState;

final class WorkflowStateObserver implements Observer<ScanState> {
    final WarehouseScanActivity activity;

    WorkflowStateObserver(WarehouseScanActivity warehouseScanActivity) {
        this.activity = warehouseScanActivity;
    }

    @Override
    public final void onChanged(ScanState scanState) {
        if (scanState != null) {
            switch (scanState) {
                case DETECTING:
                case CONFIRMING:
                    // The processor sets DETECTING on every live frame, and startCamera does
                    // nothing while the camera is already live.
                    WarehouseScanActivity.startCamera(this.activity);
                    break;
                case DETECTED:
                    WarehouseScanActivity.stopCamera(this.activity);
                    break;
                default:
                    break;
            }
        }
    }
}
