/*
 * A Runnable bound to one SplashActivity: run launches HomeActivity through Anko with an empty
 * extras array, then finishes that activity.
 */
package com.garviren.spac_pro.ui.splashscreen;

import com.garviren.spac_pro.ui.homescreen.HomeActivity;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

// Opens the home screen and closes the splash screen.
final class SplashNavigator implements Runnable {
    final SplashActivity activity;

    SplashNavigator(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        AnkoInternals.internalStartActivity(this.activity, HomeActivity.class, new Pair[0]);
        // Finishing after the launch takes the splash screen off the back stack.
        this.activity.finish();
    }
}
