/*
 * Home menu click handler written as a suspending function of scope and view. Its only effect is a
 * short toast shown through the fragment's activity.
 */
package com.garviren.spac_pro.ui.homescreen

import android.view.View
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

class HomeMenuUnderDevelopClick3(private val fragment: HomeFragment) : suspend (CoroutineScope, View?) -> Unit {
    /**
     * Shows a placeholder toast; scope and view are unused.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope, view: View?) {
        Toast.makeText(fragment.activity, "Menu Under Develop!", Toast.LENGTH_SHORT).show()
    }
}
