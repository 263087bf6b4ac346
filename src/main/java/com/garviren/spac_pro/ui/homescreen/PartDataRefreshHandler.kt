/*
 * Click handler that only opens the image source dialog on PartDataDetailsActivity.
 */
package com.garviren.spac_pro.ui.homescreen

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal val PartDataDetailsActivity.PartDataRefreshHandler: suspend CoroutineScope.(View?) -> Unit
    get() = { showImageSourceDialogFor() }
