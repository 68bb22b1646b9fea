/*
 * Checks how the remote settings path and a launch exchange values. With nothing stored, a launch
 * writes the local resource defaults to the path. With settings stored, a launch copies each field
 * into its prefs. The path lives in the process-wide FirebaseDatabase map, so each test sets or
 * clears it first.
 */
package com.lorranor.nature.beautiful.background.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {

    static DatabaseReference settings() {
        // The path is "VC" followed by the dheerendra string, the same string that names the prefs
        // file wake reads.
        return FirebaseDatabase.getInstance().getReference(
                "VC" + RuntimeEnvironment.getApplication().getString(R.string.dheerendra));
    }

    /** Settings that keep ads on: no launch's draw exceeds indicating 100. */
    static academics adSettings(String unit) {
        academics stored = new academics();
        stored.invited = unit;
        stored.ujagar = "remote label";
        stored.indicating = 100;
        stored.rest = 5;
        stored.meadows = 7;
        stored.attract = "1500,2";
        return stored;
    }

    @Test
    public void firstLaunchUploadsTheLocalDefaults() throws Exception {
        // Null removes the stored value, so the launch finds an empty path and uploads its
        // defaults.
        settings().setValue(null);
        Launcher.launch();

        // A one-element array lets the anonymous listener hand the value back, since it can only
        // capture final locals.
        final academics[] stored = new academics[1];
        settings().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                stored[0] = dataSnapshot.getValue(academics.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // The read is posted to the main looper, so stored[0] stays null until this idle runs it.
        shadowOf(Looper.getMainLooper()).idle();
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(res.getString(R.string.hoped), stored[0].invited);
        assertEquals(res.getString(R.string.airfares), stored[0].ujagar);
        // The resources hold these numbers as strings, hence the parse before comparing with the
        // stored fields.
        assertEquals(Long.parseLong(res.getString(R.string.scream)), stored[0].indicating);
        assertEquals(Long.parseLong(res.getString(R.string.kalicharan)), stored[0].meadows);
        assertEquals(res.getString(R.string.ethnicity), stored[0].attract);
    }

    @Test
    public void storedSettingsOverwriteTheLaunchPrefs() throws Exception {
        settings().setValue(adSettings("remote-unit"));
        hear activity = (hear) Launcher.launch().get();

        // Each stored field lands under its own pref key: invited as "clubhouse", ujagar as
        // "ment", rest as "porno", meadows as "soar" and attract as "lakeland".
        assertEquals("remote-unit", activity.prefs.getString("clubhouse", null));
        assertEquals("remote label", activity.prefs.getString("ment", null));
        assertEquals(5, activity.prefs.getLong("porno", 0));
        assertEquals(7, activity.prefs.getLong("soar", 0));
        assertEquals("1500,2", activity.prefs.getString("lakeland", null));
    }
}
