/*
 * Click handler that passes its AddItemActivity to the companion submitItem; the clicked View is
 * ignored.
 */
package com.garviren.spac_pro.ui.homescreen

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal val AddItemActivity.AddItemSubmitHandler: suspend CoroutineScope.(View?) -> Unit
    get() = { AddItemActivity.submitItem(this@AddItemSubmitHandler) }
