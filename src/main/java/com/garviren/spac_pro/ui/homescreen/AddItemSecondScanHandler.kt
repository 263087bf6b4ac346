/*
 * Opens the same SingleScanActivity as the first scan handler, but with request code 6, so its
 * result carries 6 instead of 5.
 */
package com.garviren.spac_pro.ui.homescreen

import android.content.Intent
import android.view.View
import kotlinx.coroutines.CoroutineScope

internal val AddItemActivity.AddItemSecondScanHandler: suspend CoroutineScope.(View?) -> Unit
    get() = {
        val intent = Intent(this@AddItemSecondScanHandler, SingleScanActivity::class.java)
        startActivityForResult(intent, 6)
    }
