/*
 * Opens one activity under Robolectric and reports what it shows. The screen comes from the screen
 * system property, or from the manifest's launch intent when that is empty. The extras property is
 * parsed into the intent, and the activity is built and set up. The main looper then gets about
 * 1.5 s for server answers before the visible texts are printed and the decor view is drawn into a
 * PNG. main runs the same test through JUnitCore so it can be started as a program.
 */
package com.mc.app.mshotel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start: opens the app's launcher screen (the login) under Robolectric against the
 * stand-in server, or the screen of -Dscreen=class with the extras of
 * -Dextras="key=value;int:key=1;bool:key=true", prints the texts it shows and writes a picture of it
 * to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends HostTestBase {

    public static void main(String[] args) {
        // Runs the single test through JUnitCore; the exit code is 0 only when the run passed, and
        // each failure's trace is printed first.
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void open() throws Exception {
        String name = System.getProperty("screen", "");
        Intent intent = new Intent();
        if (name.isEmpty()) {
            // no screen given: the launcher's, the MAIN/LAUNCHER activity of the manifest
            Application app = RuntimeEnvironment.getApplication();
            // If the manifest declares no launcher activity, getLaunchIntentForPackage gives null
            // and the next line throws.
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            name = intent.getComponent().getClassName();
        }
        // Class.forName throws ClassNotFoundException for an unknown name; the cast itself is
        // unchecked.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(name);
        String extras = System.getProperty("extras", "");
        // For example, "int:n=3;bool:b=true;s=x" gives n=3 (int), b=true (boolean) and s="x"
        // (String); empty pieces, as from an empty property or a trailing ';', are skipped.
        for (String pair : extras.split(";")) {
            if (pair.isEmpty()) {
                continue;
            }
            // Splits at the first '=', so a value may itself contain '='; a pair with no '=' makes
            // substring(0, -1) throw.
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            if (key.startsWith("int:")) {
                // 4 and 5 are the lengths of "int:" and "bool:"; parseInt throws on a non-number,
                // while parseBoolean gives false for anything but "true".
                intent.putExtra(key.substring(4), Integer.parseInt(value));
            } else if (key.startsWith("bool:")) {
                intent.putExtra(key.substring(5), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // 150 rounds of 10 ms sleep plus a looper drain, roughly 1.5 s, so answers from the server
        // land before the screen is read.
        for (int i = 0; i < 150; i++) {
            idle(10);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + screen.getSimpleName());
        System.out.print(texts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: target/screen.png");
    }
}
