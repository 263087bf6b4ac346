/*
 * Opens the settings screen from the production scan screen.
 */
package com.garviren.spac_pro.ui.production

import android.content.Intent
import android.view.View
import kotlinx.coroutines.CoroutineScope
import android.widget.ImageView
import app.resources.ViewIds
import com.garviren.spac_pro.ui.settings.SettingsActivity

class ProductionSettingsClick(private val activity: ProductionScanActivity) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        val settings_button = activity.findViewById<ImageView>(ViewIds.settings_button)
        // The button is disabled before launching, so a repeated tap cannot start a second
        // settings screen. Nothing in this handler enables it again.
        settings_button.isEnabled = false
        val settings = Intent(activity, SettingsActivity::class.java)
        activity.startActivity(settings)
    }
}
