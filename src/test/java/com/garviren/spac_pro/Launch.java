/*
 * Launches the app the way a device does and saves a picture of the result: permissions are
 * granted, the launcher activity is resolved from the package manager and set up, the looper is
 * advanced, each activity that the current one starts is built in turn, and after a short
 * wall-clock wait the last one is drawn into a 720 x 1280 PNG. launch and screenshot are static,
 * so other test code in the package can reuse them. The output path comes from the spac.screenshot
 * property.
 */
package com.garviren.spac_pro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command's second half (see README): starts the app as a device does, through the
 * launcher activity that the manifest names, follows it to the screen it opens, and writes a PNG of
 * that screen. The stand-in server must run already; spac.backend, spac.firebase and
 * javax.net.ssl.trustStore point at it. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        Activity shown = launch(Duration.ofSeconds(5));
        // The default path is relative to the working directory; it is made absolute so the
        // printed line shows where the file went.
        File png = new File(System.getProperty("spac.screenshot", "target/screen.png")).getAbsoluteFile();
        screenshot(shown, png);
        System.out.println("Screen of " + shown.getClass().getSimpleName() + " written to " + png);
    }

    /** Launches the manifest's launcher activity, waits, and returns the activity then on top. */
    public static Activity launch(Duration wait) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The person using the device allows what the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // The resolved launcher activity's name becomes the intent's component, which
        // activityClass reads to load the class.
        intent.setClassName(context, context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Activity current = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        // idleFor moves the looper clock ahead by wait, running tasks that were posted with delays
        // up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(wait);
        Intent next;
        // Every activity started in turn is built and set up, and only the last one is returned;
        // the earlier ones are neither finished nor destroyed.
        while ((next = shadowOf(current).getNextStartedActivity()) != null) {
            current = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
        // 1.5 s of real time for replies from background threads to reach the main looper.
        StubBackend.settle(1500);
        return current;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The class must be on the test classpath; a missing class becomes an
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measured and laid out at a fixed size here so that the view tree and the 720 x 1280
        // bitmap match.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create missing directories, so the parent folder is made
        // first.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
