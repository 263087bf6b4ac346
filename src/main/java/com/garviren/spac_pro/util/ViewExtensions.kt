// View visibility helpers imported by PartDataDetailsActivity.
package com.garviren.spac_pro.util

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE, not INVISIBLE, so the view also stops taking layout space.
 */
fun View.hide() {
    visibility = View.GONE
}
