/*
 * Launcher screen built in code, with no layout file: a centred text view shows the app name.
 * After the delay, the posted SplashNavigator runs.
 */
package com.garviren.spac_pro.ui.splashscreen;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garviren.spac_pro.R;

// Launcher screen: shows the app name, then SplashNavigator opens the home screen.
public final class SplashActivity extends AppCompatActivity {
    /**
     * 2000 ms, so the name stays up for 2 s.
     */
    private static final long SPLASH_DELAY = 2000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView splash = new TextView(this);
        splash.setGravity(Gravity.CENTER);
        splash.setText(R.string.app_name);
        setContentView(splash);
        // A Handler made here binds to the main looper, because onCreate runs on the main thread.
        new Handler().postDelayed(new SplashNavigator(this), SPLASH_DELAY);
    }
}
