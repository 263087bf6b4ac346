/*
 * Handles a change to the picture size list preference by showing the chosen entry and storing its
 * mapped value under the rear camera picture size key.
 */
package com.garviren.spac_pro.ui.settings

import androidx.preference.ListPreference
import androidx.preference.Preference
import app.barcode.scan.ScanSettings
import com.garviren.spac_pro.R
import java.util.HashMap

class PictureSizeChangeListener(
    private val preferenceFragment: SettingsFragment,
    private val picturePreference: ListPreference,
    private val picturePreferenceMap: HashMap<String, String>
) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        val size = newValue as String
        // Returning false rejects the change when the fragment has no activity, so nothing is
        // stored.
        val activity = preferenceFragment.activity ?: return false
        picturePreference.value = size
        ScanSettings.INSTANCE.putPrefString(
            activity,
            R.string.pref_key_rear_camera_picture_size,
            picturePreferenceMap[size]
        )
        return true
    }
}
