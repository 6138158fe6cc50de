/*
 * Launches whatever activity the manifest names as launcher, lets it settle against the local
 * wallpaper server, prints the texts on its screen and saves a screenshot. Unlike the other tests
 * it does not extend AppTest, so it starts the server itself in a static block before any activity
 * asks for data. The launcher class is looked up from the package's launch intent, so the test
 * follows whatever the manifest declares.
 */
package com.zalnezo.wallpapers.reels;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The start: Android (Robolectric) launches the manifest's launcher activity with the wallpaper
 * server running here, lets it settle, prints what its screen shows and saves a screenshot to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    static {
        // Runs once when the class is loaded, before the test builds any activity that fetches
        // from the server.
        TestServer.server();
    }

    @Test
    public void start() throws IOException {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Comes from the manifest's MAIN/LAUNCHER entry; it is null if the package has none.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) forName(launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The screen counts as settled once some view shows the text "image/png".
        TestServer.waitFor(() -> TestServer.texts(screen).contains("image/png"));

        List<String> texts = TestServer.texts(screen);
        System.out.println("Screen of " + launcher.getSimpleName() + ": " + texts);
        // The bitmap matches the decor view's laid-out size; native graphics mode is needed for
        // draw to paint real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening it fails if target/ does not
        // exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The failure message lists every text found, to show what the screen held.
        assertTrue(texts.toString(), texts.contains("image/png"));
    }

    /**
     * Turns a missing class into an AssertionError, so the test fails instead of declaring a
     * checked exception.
     */
    private static Class<?> forName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
