/*
 * Click handler that opens SingleScanActivity from AddItemActivity with request code 5, which
 * keeps its result apart from code 6.
 */
package com.garviren.spac_pro.ui.homescreen

import android.content.Intent
import android.view.View
import kotlinx.coroutines.CoroutineScope

internal val AddItemActivity.AddItemScanHandler: suspend CoroutineScope.(View?) -> Unit
    get() = {
        val intent = Intent(this@AddItemScanHandler, SingleScanActivity::class.java)
        startActivityForResult(intent, 5)
    }
