/*
 * Runs as a JUnit test but asserts nothing: it builds the launcher screen, lets the main looper
 * run for about a second, prints the screen's visible texts and those of any showing dialog, and
 * draws both into one PNG. The texts come from AppTest.texts, so they list visible text views in
 * drawing order.
 */
package com.app.smyy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.app.smyy.view.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start example (not one of the tests): launches the app's launcher screen under Robolectric
 * against the server named by the setting smyy.server, prints the texts of the screen it reaches and
 * saves a screenshot under target/screens/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("smyy.server = " + System.getProperty("smyy.server"));
        // Clears any default uncaught-exception handler left in place, as AppTest.startServer
        // does, so a crash is reported by the test run.
        Thread.setDefaultUncaughtExceptionHandler(null);
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // There is no condition to wait for, unlike AppTest.waitFor: 50 rounds of idling plus a 20
        // ms sleep give background work such as server answers about one second to post back to
        // the main thread.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View screen = activity.getWindow().getDecorView();
        // May be null when the start showed no dialog, or may be a dialog that is already
        // dismissed; the isShowing check below covers both cases.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Texts: " + AppTest.texts(screen));
        // The bitmap takes the decor view's laid-out size, set by the 360x640dp xhdpi qualifiers,
        // where xhdpi is two pixels per dp.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            System.out.println("Dialog: " + AppTest.texts(window));
            // Alpha 0x80 darkens the screen by half before the dialog is painted centred over it;
            // a 600-pixel-wide dialog on a 720-pixel-wide screen is shifted right by (720 - 600) /
            // 2 = 60 pixels.
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The path is relative to the working directory of the test run.
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, "start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
