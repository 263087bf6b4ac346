/*
 * Click handler that only shows a short toast on HomeFragment, using the fragment's activity as
 * context.
 */
package com.garviren.spac_pro.ui.homescreen

import android.view.View
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

internal val HomeFragment.MenuUnderDevelopClickHandler: suspend CoroutineScope.(View?) -> Unit
    get() = {
        Toast.makeText(activity, "Menu Under Develop!", Toast.LENGTH_SHORT).show()
    }
