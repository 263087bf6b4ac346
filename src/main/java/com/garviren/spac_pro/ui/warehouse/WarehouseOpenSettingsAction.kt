/*
 * Opens the settings screen from the warehouse scan view.
 */
package com.garviren.spac_pro.ui.warehouse

import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import com.garviren.spac_pro.ui.settings.SettingsActivity
import org.jetbrains.anko.startActivity

class WarehouseOpenSettingsAction(private val activity: WarehouseScanActivity) {
    fun onClick(view: View) {
        val settingsButton = activity.findViewById<ImageView>(ViewIds.settings_button)
        // Disabling the button before starting the activity stops repeat taps from opening several
        // settings screens, and nothing here enables it again.
        settingsButton.isEnabled = false
        activity.startActivity<SettingsActivity>()
    }
}
