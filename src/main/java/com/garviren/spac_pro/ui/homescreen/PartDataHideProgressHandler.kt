/*
 * Click handler that turns edit mode off first and then starts uploading images.
 */
package com.garviren.spac_pro.ui.homescreen

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal val PartDataDetailsActivity.PartDataHideProgressHandler: suspend CoroutineScope.(View?) -> Unit
    get() = {
        setEditMode(false)
        uploadAllImagesFor()
    }
