// Stand-in for Anko's Sdk27Properties: the TextView.textColor property.
package org.jetbrains.anko

import android.widget.TextView

/**
 * Reading gives currentTextColor here; Anko's getter throws.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)
