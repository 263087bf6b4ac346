/*
 * Opens the single-scan screen with request code 6, the number that marks this scan's result when
 * it comes back to the details activity.
 */
package com.garviren.spac_pro.ui.homescreen

import android.content.Intent
import android.view.View

class PartDataScanSixClick(private val activity: PartDataDetailsActivity) {
    operator fun invoke(view: View) {
        val barcodeData = Intent(activity, SingleScanActivity::class.java)
        activity.startActivityForResult(barcodeData, 6)
    }
}
