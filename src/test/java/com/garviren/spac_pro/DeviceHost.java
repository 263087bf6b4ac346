/*
 * Robolectric plugin whose onSetupApplicationState runs ahead of each application setup; it puts
 * SoLoader in test mode and gives every media source the same short duration.
 */
package com.garviren.spac_pro;

import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Robolectric stands for the device. Before the application is created: it has no native
 * libraries to load, so SoLoader (which Fresco starts from App.onCreate) is told to load none; and
 * its media player plays every sound the app gives it (the beeps) as a short clip.
 */
public final class DeviceHost implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
        // The provider ignores the source: every clip lasts 200 ms with no preparation delay, so
        // playback completes quickly once the looper runs.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }
}
