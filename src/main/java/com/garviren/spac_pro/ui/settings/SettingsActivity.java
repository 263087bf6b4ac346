/*
 * Hosts the settings screen. onCreate inflates the layout, shows the up arrow when an action bar
 * exists, and puts a new SettingsFragment in the settings container. Pressing up then takes the
 * same path as the back button.
 */
package com.garviren.spac_pro.ui.settings;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.garviren.spac_pro.R;

public final class SettingsActivity extends AppCompatActivity {
    // Returns to the previous screen.
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // A replace rather than an add leaves the container holding only the fragment placed here,
        // including when onCreate runs again after recreation.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.settings_container, new SettingsFragment());
        transaction.commit();
    }
}
