package com.garviren.spac_pro.ui.quality

import android.view.View
import android.widget.ImageView
import com.garviren.spac_pro.R
import com.garviren.spac_pro.ui.settings.SettingsActivity
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.startActivity

/**
 * Click handler set up in QualityScanActivity.onCreate: disables the settings
 * button and opens the settings screen.
 */
internal class QualityScanSettingsAction3(private val activity: QualityScanActivity) : suspend (CoroutineScope, View?) -> Unit {

   override suspend fun invoke(scope: CoroutineScope, view: View?) {
      val settingsButton = activity.findViewById<ImageView>(R.id.settings_button)
      // Disabled first so repeated taps cannot open several SettingsActivity screens; nothing here
      // re-enables it.
      settingsButton.isEnabled = false
      activity.startActivity<SettingsActivity>()
   }
}
