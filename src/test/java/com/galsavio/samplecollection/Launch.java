/*
 * Runs one JUnit test plus a helper that builds activities. start follows every activity the app
 * starts over 50 rounds. launch turns any Intent that names a component into a set-up activity,
 * loading its class by name.
 */
package com.galsavio.samplecollection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host (README): only the host's part, as a device does it. Grants the
 * permissions, creates WorkManager's provider, launches the manifest's launcher activity, lets time
 * pass, then prints the screen reached and saves its screenshot (target/screenshots/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestBase.grantPermissions(app);
        // Acquiring a client is what makes the provider get created. The client is closed at once,
        // since only that side effect is needed.
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".workmanager-init").close();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = launch(intent);
        // The loop runs 50 rounds of 100 ms of main-looper time, about 5 simulated seconds. Each
        // round sleeps 20 ms of real time so work on other threads can post back. Any activity
        // started in a round replaces screen, so a chain of screens ends on the last one.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                screen = launch(next);
            }
        }
        View root = screen.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size pixel for pixel.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/start.png");
        // Creating the directories first lets the write succeed on a fresh checkout.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen reached: " + screen.getClass().getSimpleName() + ", screenshot: " + file.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws Exception {
        // An Intent without a component makes getComponent return null, and this line then throws.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
