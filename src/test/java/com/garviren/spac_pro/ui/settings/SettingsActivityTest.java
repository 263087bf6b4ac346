/*
 * Builds SettingsActivity under Robolectric, finds the preference row titled "Rear camera preview
 * size" among the rows the SettingsFragment has laid out, clicks it, and picks the second entry of
 * the list dialog that opens. The choice is then read back two ways: as the raw string in the
 * default shared preferences, and as the pair that ScanSettings.loadCameraSizes returns. Last, the
 * up arrow must finish the activity. The main looper is drained after each step that posts work,
 * because fragment commits, the dialog and the saved value only appear once queued messages have
 * run.
 */
package com.garviren.spac_pro.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.StubBackend;
import com.garviren.spac_pro.utils.camera.PreviewSizePair;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.barcode.scan.ScanSettings;

/** The settings screen lists the camera's preview sizes; choosing one stores it with its picture size. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void choosingPreviewSizeStoresItsPictureSizeAndUpCloses() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        RecyclerView list = fragment.getListView();
        // Only rows attached as children are searched, so the row must be on screen. If none
        // matches, nothing is clicked and the lookup of the dialog fragment below gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(android.R.id.title);
            if (title != null && title.getText().toString().equals("Rear camera preview size")) {
                list.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) fragment.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG")).getDialog();
        // The camera offers 320x240 and 640x480 previews and 320x240, 640x480, 800x600 pictures.
        assertEquals(2, dialog.getListView().getCount());
        // Position 1 is the second entry, 640x480.
        dialog.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("640x480", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(activity.getString(R.string.pref_key_rear_camera_preview_size), null));
        PreviewSizePair read = ScanSettings.INSTANCE.loadCameraSizes(activity);
        assertEquals("640x480", read.getPreviewSize().toString());
        // The picture size stored with the 640x480 preview is 320x240, not the 640x480 picture the
        // camera also offers.
        assertEquals("320x240", read.getPictureSize().toString());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
