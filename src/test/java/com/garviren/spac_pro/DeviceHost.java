package com.garviren.spac_pro;

import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric stands for the device: it has no native libraries to load, so SoLoader (which
 * Fresco starts from App.onCreate) is told to load none, before the application is created.
 */
public final class DeviceHost implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
    }
}
