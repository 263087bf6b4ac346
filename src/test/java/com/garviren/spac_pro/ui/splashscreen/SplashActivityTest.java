/*
 * Launches the app through Launch.launch with a three-second duration and checks the activity it
 * returns. It must be HomeActivity, and its TabLayout must hold exactly three tabs, in the order
 * HOME, PART DATA, SCANNED DATA.
 */
package com.garviren.spac_pro.ui.splashscreen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.garviren.spac_pro.StubBackend;
import com.garviren.spac_pro.ui.homescreen.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The launcher, after its delay, leaves the home screen with its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void startLeavesHomeWithThreeTabs() {
        Activity shown = com.garviren.spac_pro.Launch.launch(Duration.ofSeconds(3));
        assertEquals(HomeActivity.class, shown.getClass());
        TabLayout tabs = shown.findViewById(com.garviren.spac_pro.R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        // getText gives a CharSequence, so toString is needed for the String comparison, and the
        // case must match exactly.
        assertEquals("HOME", tabs.getTabAt(0).getText().toString());
        assertEquals("PART DATA", tabs.getTabAt(1).getText().toString());
        assertEquals("SCANNED DATA", tabs.getTabAt(2).getText().toString());
    }
}
