/*
 * Builds the settings screen from the preferences XML, then fills the rear preview size list while
 * the camera is briefly open. Each size pair adds its preview size as both entry and value. The
 * pairs that have a picture size also go into a preview-to-picture map, which is handed to the
 * change listener. The camera is released before the method returns, even when the size query
 * throws.
 */
package com.garviren.spac_pro.ui.settings

import android.hardware.Camera
import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import app.barcode.scan.CameraUtils
import com.garviren.spac_pro.R
import java.util.HashMap

// Scan settings screen; the preview size list offers the rear camera's size pairs.
class SettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
        val previewSizePreference =
            findPreference<ListPreference>(getString(R.string.pref_key_rear_camera_preview_size))!!
        val camera = Camera.open()
        try {
            val sizePairs = CameraUtils.getCameraSizePairs(camera)
            // Entries and values are the same text, so the stored value is the Size text, such as
            // "1920x1080".
            val previewSizes = sizePairs.map { it.previewSize.toString() }.toTypedArray<CharSequence>()
            val pictureSizes = HashMap<String, String>()
            for (pair in sizePairs) {
                // Pairs without a picture size are left out of the map but still offered in the
                // list.
                val pictureSize = pair.pictureSize ?: continue
                pictureSizes[pair.previewSize.toString()] = pictureSize.toString()
            }
            previewSizePreference.entries = previewSizes
            previewSizePreference.entryValues = previewSizes
            previewSizePreference.onPreferenceChangeListener =
                PictureSizeChangeListener(this, previewSizePreference, pictureSizes)
        } finally {
            // In finally, so a failing size query never leaves the camera held by the settings
            // screen.
            camera.release()
        }
    }
}
