package com.garviren.spac_pro.ui.splashscreen;

import com.garviren.spac_pro.ui.homescreen.HomeActivity;

import g.k_2;

// Opens the home screen and closes the splash screen.
final class SplashNavigator implements Runnable {
    final SplashActivity activity;

    SplashNavigator(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        k.a.a.a.a_2.b(this.activity, HomeActivity.class, new k_2[0]);
        // Finishing the splash screen keeps it out of the back stack once home is open.
        this.activity.finish();
    }
}
