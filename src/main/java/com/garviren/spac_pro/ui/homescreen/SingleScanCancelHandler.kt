/*
 * Click handler that ends SingleScanActivity with RESULT_CANCELED and an empty Intent, so the
 * caller receives no scan data.
 */
package com.garviren.spac_pro.ui.homescreen

import android.app.Activity
import android.content.Intent
import android.view.View
import kotlinx.coroutines.CoroutineScope

internal val SingleScanActivity.SingleScanCancelHandler: suspend CoroutineScope.(View?) -> Unit
    get() = {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }
