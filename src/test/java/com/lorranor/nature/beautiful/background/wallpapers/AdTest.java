/*
 * Checks the interstitial ad path end to end. A launch with stored ad settings loads the ad, and
 * thumbnail redraws make the gallery open the orchard wait screen for a result. Only an OK result
 * from orchard leads to a shown ad. Each test writes the remote settings before launching, since
 * the in-memory settings store keeps its values for the life of the process.
 */
package com.lorranor.nature.beautiful.background.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @Test
    public void drawingThumbnailsLeadsThroughOrchardToAShownAd() throws Exception {
        // "remote-unit" is not empty, so InterstitialAd.loadAd marks the ad loaded and isLoaded
        // already holds when the launch returns.
        RemoteSettingsTest.settings().setValue(RemoteSettingsTest.adSettings("remote-unit"));
        hear activity = (hear) Launcher.launch().get();
        assertTrue(subinay.isLoaded());

        // Redraws the thumbnails until the soar-th one runs the ad check.
        Gallery gallery = activity.findViewById(R.id.rage);
        ShadowActivity.IntentForResult waitScreen = shadowOf(activity).getNextStartedActivityForResult();
        // The stored soar value is 7, so ten rounds leave room; each round drains the main looper
        // before looking for a started orchard.
        for (int i = 0; i < 10 && waitScreen == null; i++) {
            ((BaseAdapter) gallery.getAdapter()).notifyDataSetChanged();
            shadowOf(Looper.getMainLooper()).idle();
            waitScreen = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals(orchard.class.getName(), waitScreen.intent.getComponent().getClassName());
        // 1500 is the first number of the "1500,2" setting that adSettings stores.
        assertEquals(1500, waitScreen.intent.getLongExtra("flesh", 0));

        // Backing out of the wait screen shows nothing.
        shadowOf(activity).receiveResult(waitScreen.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, subinay.shownCount(activity));

        // Running orchard itself yields its real result code and intent, which are handed back to
        // the gallery after the 1500 ms wait.
        orchard wait = Robolectric.buildActivity(orchard.class, waitScreen.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        shadowOf(activity).receiveResult(waitScreen.intent, shadowOf(wait).getResultCode(),
                shadowOf(wait).getResultIntent());
        assertEquals(1, subinay.shownCount(activity));
        // Showing the ad uses it up, so isLoaded turns false, and the "criminal" pref counts this
        // one shown ad.
        assertFalse(subinay.isLoaded());
        assertEquals(1, activity.prefs.getLong("criminal", 0));
    }

    @Test
    public void orchardFinishesWithOkAfterItsWait() {
        // A 2000 ms wait lets the test probe both edges: the activity must still be open at 1999
        // ms and must finish at 2000.
        Intent intent = new Intent().putExtra("flesh", 2000L);
        long start = SystemClock.uptimeMillis();
        orchard wait = Robolectric.buildActivity(orchard.class, intent).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) wait.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Please wait, ad is loading...", ((TextView) screen.getChildAt(0)).getText().toString());
        // Idles only the time left until 1999 ms after start. For example, if setup used 5 ms of
        // clock it idles 1994, so setup time is not counted twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1999 - SystemClock.uptimeMillis()));
        assertFalse(wait.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(wait.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wait).getResultCode());
        assertTrue(shadowOf(wait).getResultIntent().hasExtra("result"));
    }

    @Test
    public void anEmptyAdUnitLoadsNoAd() throws Exception {
        RemoteSettingsTest.settings().setValue(RemoteSettingsTest.adSettings(""));
        // A launch whose own draw keeps ads on may load one with the local unit before the
        // stored settings arrive: take a launch whose draw turned them off.
        hear activity = (hear) Launcher.launch().get();
        // A draw above 30 marks a launch whose draw turned ads off; at most 40 relaunches are
        // tried.
        for (int i = 0; i < 40 && activity.randomValue <= 30; i++) {
            activity = (hear) Launcher.launch().get();
        }
        // "porno" reading 5, the rest value from adSettings, shows the stored settings reached
        // this launch; the empty unit then leaves no ad loaded.
        assertEquals(5, activity.prefs.getLong("porno", 0));
        assertFalse(subinay.isLoaded());
    }
}
