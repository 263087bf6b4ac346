/*
 * Click handler that only switches PartDataDetailsActivity into edit mode.
 */
package com.garviren.spac_pro.ui.homescreen

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal val PartDataDetailsActivity.PartDataShowProgressHandler: suspend CoroutineScope.(View?) -> Unit
    get() = { setEditMode(true) }
