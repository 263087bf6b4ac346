package com.garviren.spac_pro.ui.quality

import androidx.lifecycle.Observer
import app.workflow.ScanState
import app.barcode.overlay.ResultBottomSheet
import com.garviren.spac_pro.R
import com.garviren.spac_pro.model.Data
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode

/**
 * Handles barcodes detected in QualityScanActivity.
 * While detecting, a pair of codes sets the QR code (the one starting with "R")
 * and passes the other one to the view model; otherwise a single code is
 * compared with the kanban number of the current part.
 */
internal class QualityScanResultObserver(private val activity: QualityScanActivity) : Observer<List<FirebaseVisionBarcode>> {

   /**
    * Null lists are ignored; while detecting only pairs count, otherwise only single codes.
    */
   override fun onChanged(barcodes: List<FirebaseVisionBarcode>?) {
      if (barcodes != null) {
         if (activity.isDetecting) {
            if (barcodes.size == 2) {
               var code = ""
               for (barcode in barcodes) {
                  // rawValue must be non-null and non-empty here, or the !! or the index throws.
                  if (barcode.rawValue!![0].toString() == "R") {
                     activity.qrCode = barcode.rawValue!!
                  } else {
                     code = barcode.rawValue!!
                  }
               }

               // Submitted once per pair, after the loop has assigned both codes.
               activity.viewModel.loadParts(code)
            }
         } else if (barcodes.size == 1) {
            val rawValue = barcodes[0].rawValue!!
            // Only the first space-separated token counts: "12345 X" is compared as "1234500"
            // against kanban_no.
            val parts = rawValue.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Built before the check so matches and mismatches record the same fields.
            val barcodeData = Data.BarcodeData(activity.partData.part_no, activity.qrCode, activity.partData.kanban_no, parts[0] + "00")
            if (activity.partData.kanban_no == parts[0] + "00") {
               activity.validTone.start()
               // Each list keeps a scan once by equality; repeat detections only replay tone and
               // sheet.
               if (!activity.validData.contains(barcodeData)) {
                  activity.validData.add(barcodeData)
               }

               ResultBottomSheet.Companion.show(activity.supportFragmentManager, activity.getString(R.string.barcode_match), true, ScanState.QUALITY_PART)
            } else {
               activity.invalidTone.start()
               if (!activity.invalidData.contains(barcodeData)) {
                  activity.invalidData.add(barcodeData)
               }

               ResultBottomSheet.Companion.show(activity.supportFragmentManager, activity.getString(R.string.barcode_not_match), false, ScanState.QUALITY_PART)
            }
         }
      }
   }
}
