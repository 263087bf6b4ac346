/*
 * Click handler in the suspend (scope, view) form that Anko's coroutine onClick takes; it opens
 * the quality scan screen from the home fragment's activity.
 */
package com.garviren.spac_pro.ui.homescreen

import android.view.View
import com.garviren.spac_pro.ui.quality.QualityScanActivity
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.startActivity

class HomeOpenQualityScanClick(private val fragment: HomeFragment) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope, view: View?) {
        // Scope and view are ignored, and requireActivity throws if the fragment is not attached.
        fragment.requireActivity().startActivity<QualityScanActivity>()
    }
}
