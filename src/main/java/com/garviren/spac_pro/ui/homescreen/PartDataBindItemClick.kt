/*
 * Click handler bound to one part: when invoked, it ignores the scope and view and passes that
 * stored part to the supplied callback.
 */
package com.garviren.spac_pro.ui.homescreen

import android.view.View
import com.garviren.spac_pro.model.Data
import kotlinx.coroutines.CoroutineScope

class PartDataBindItemClick(private val onItemClick: (item: Data.Parts)-> Unit, private val part: Data.Parts) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope, view: View?) {
        onItemClick(part)
    }
}
