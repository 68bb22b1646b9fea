/*
 * Provides the launch helper that the other tests use. It finds the launcher activity from the
 * package's launch intent, runs it through setup, and drains the main looper so work posted during
 * start has run before the caller looks. start prints what a user first sees: the gallery's size,
 * its selected wallpaper and the button texts.
 */
package com.lorranor.nature.beautiful.background.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start. Robolectric plays the Android host: the manifest's launcher activity is started
 * as a phone starts it, and what the screen shows is printed. Run with `mvn test -Dtest=Launcher`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // The class is resolved by name from the manifest's launch intent, so the tests follow
        // whichever activity the manifest marks as launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(launcher, intent).setup();
        // DatabaseReference posts its single-value callback to the main looper; without this idle
        // the stored settings would not yet have reached the activity.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch().get();
        Gallery gallery = activity.findViewById(R.id.rage);
        String[] names = activity.getResources().getStringArray(R.array.grazing);
        // The selected position indexes the grazing array to print the selected wallpaper's name.
        int selected = gallery.getSelectedItemPosition();
        System.out.println(activity.getClass().getSimpleName() + ": the gallery holds "
                + gallery.getCount() + " wallpapers; selected: #" + selected + " " + names[selected]);
        // therapy, shake and gatherings are the set, download and share buttons exercised in
        // WallpaperActionsTest.
        for (int id : new int[]{R.id.therapy, R.id.shake, R.id.gatherings}) {
            System.out.println("button: " + ((Button) activity.findViewById(id)).getText());
        }
    }
}
