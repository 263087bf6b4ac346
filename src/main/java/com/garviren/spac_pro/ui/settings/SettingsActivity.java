package com.garviren.spac_pro.ui.settings;

import android.os.Bundle;

import androidx.appcompat.app.m;

import com.garviren.spac_pro.R;

/**
 * Screen that hosts SettingsFragment under an action bar with an up arrow.
 */
public final class SettingsActivity extends m {
    // Returns to the previous screen.
    @Override
    public boolean m() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, because the fragment is placed into settings_container
        // from this layout.
        setContentView(R.layout.activity_settings);
        androidx.appcompat.app.a_2 actionBar = k();
        // When there is no action bar, enabling the up arrow is skipped.
        if (actionBar != null) {
            actionBar.d(true);
        }
        androidx.fragment.app.E transaction = g().a();
        transaction.a(R.id.settings_container, new SettingsFragment());
        transaction.a();
    }
}
