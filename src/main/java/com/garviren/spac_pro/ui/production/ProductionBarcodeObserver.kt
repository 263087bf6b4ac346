/*
 * Handles each list of detected barcodes in one of two modes, chosen by the activity's isScanning
 * flag. While scanning, a frame with exactly two codes is split into an R-prefixed code, stored on
 * the activity as lastBarcode, and a kanban code, which the view model uses to load parts.
 * Otherwise, a frame with exactly one code is checked against the loaded part's kanban number. The
 * outcome goes into the valid or invalid list and is signalled by a tone and a bottom sheet.
 */
package com.garviren.spac_pro.ui.production

import androidx.lifecycle.Observer
import com.garviren.spac_pro.R
import com.garviren.spac_pro.model.Data
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import app.barcode.overlay.ResultBottomSheet
import app.workflow.ScanState

class ProductionBarcodeObserver(private val activity: ProductionScanActivity): Observer<List<FirebaseVisionBarcode>> {
    override fun onChanged(barcodes: List<FirebaseVisionBarcode>?) {
        if (barcodes != null) {
            if (activity.isScanning) {
                // Frames with any other count are ignored. If both codes start with R, kanbanLast
                // stays empty and an empty string is loaded. If neither does, the later code wins
                // and lastBarcode is left as it was.
                if (barcodes.size == 2) {
                    var kanbanLast = ""

                    // The code starting with "R" is kept apart from the kanban code
                    for (it in barcodes) {
                        if (it.rawValue!![0].toString() == "R") {
                            activity.lastBarcode = it.rawValue!!
                        } else {
                            kanbanLast = it.rawValue!!
                        }
                    }

                    activity.viewModel.loadParts(kanbanLast)
                }
            }else{
                if(barcodes.size == 1){
                    val kanbanLast = barcodes[0].rawValue!!
                    // Only the first space-separated token is used, with 00 appended. For example,
                    // "K123 4" becomes "K12300", which must equal kanban_no to count as a match.
                    val tempKanbanModel = kanbanLast.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val dynamicBarcodeData = Data.BarcodeData(
                        activity.partData.part_no,
                        activity.lastBarcode,
                        activity.partData.kanban_no,
                        tempKanbanModel[0] + "00"
                    )
                    if (activity.partData.kanban_no == tempKanbanModel[0] + "00") {
                        activity.validTone.start()
                        // The duplicate check relies on BarcodeData's equals. A repeated identical
                        // scan is stored once, but it still plays the tone and shows the sheet.
                        if(!activity.validList.contains(dynamicBarcodeData)) {
                            activity.validList.add(dynamicBarcodeData)
                        }
                        ResultBottomSheet.Companion.show(
                            activity.supportFragmentManager,
                            activity.getString(R.string.barcode_match),
                            true,
                            ScanState.PRODUCTION_PART
                        )
                    } else {
                        activity.invalidTone.start()
                        if(!activity.invalidList.contains(dynamicBarcodeData)) {
                            activity.invalidList.add(dynamicBarcodeData)
                        }
                        ResultBottomSheet.Companion.show(
                            activity.supportFragmentManager,
                            activity.getString(R.string.barcode_not_match),
                            false,
                            ScanState.PRODUCTION_PART
                        )
                    }
                }
            }
        }
    }
}
