/*
 * A test-runner entry that walks the app's screens in a chain: the intent each screen starts
 * becomes the intent used to build the next one. Before the first screen, the lifecycle-process
 * provider is registered and the launcher intent is looked up. Each built screen is drawn into an
 * image. The main looper is then stepped until the screen starts another activity or 15 seconds
 * pass. The walk ends when no screen is started or after ten screens.
 */
package com.elnelin.accountlogin.allemailconnectfast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app as Android does, with Robolectric as the host: the application from the manifest,
 * the process lifecycle that lifecycle-process's provider starts, then the launcher activity. Each
 * screen is given time to run its course (the splash's timer) and saved as a PNG under target/screens,
 * until no further screen starts. Run with the README's start command; it is not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The provider is registered under the package name plus ".lifecycle-process" before any
        // activity is built, so that ProcessLifecycleOwner is set up first, as on a device.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // Deletes the images of the previous run so that the folder holds only this walk's
        // screens.
        for (File old : dir.listFiles()) old.delete();
        // The cap of ten screens ends the walk even if the screens keep starting one another in a
        // cycle.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            // asSubclass throws ClassCastException if the started component is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            save(controller.get(), new File(dir, String.format("%02d-%s.png", screen, cls.getSimpleName())));
            // as the system does, the screen goes to the background once it has started the next one
            for (int ms = 0; ms < 15000 && shadowOf(app).peekNextStartedActivity() == null; ms += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            intent = shadowOf(app).getNextStartedActivity();
            // Only a screen that led somewhere is paused and stopped; the last screen stays
            // resumed.
            if (intent != null) controller.pause().stop();
        }
    }

    private static void save(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The image has the decor view's size; at w360dp-h640dp with xhdpi's 2x density the screen
        // is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
