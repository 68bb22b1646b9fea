/*
 * Checks the three buttons of hear: set wallpaper, download and share. Each ends either in the
 * wake success screen or with nothing started. Storage permission is either granted on the
 * application shadow before the click or answered later through onRequestPermissionsResult. A
 * download lands at Download/nature_forest.jpg under external storage, and ensureFolder is tested
 * on its own.
 */
package com.lorranor.nature.beautiful.background.wallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActionsTest {
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Builds wake from the started intent and reads the TextView it sets as content, which shows
     * the message hear stored under "shores".
     */
    private static String shownByWake(Intent started) {
        assertEquals(wake.class.getName(), started.getComponent().getClassName());
        wake screen = Robolectric.buildActivity(wake.class, started).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void setAsWallpaperSetsTheSelectedOneAndOpensWake() throws Exception {
        hear activity = (hear) Launcher.launch().get();
        activity.findViewById(R.id.therapy).performClick();

        // Reads the system wallpaper back from the WallpaperManager shadow; its width of 48
        // matches the full-size bitmap GalleryTest sees in the preview.
        Bitmap system = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(48, system.getWidth());
        assertEquals("Your wallpaper is set successfully.",
                shownByWake(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void downloadAsksForStorageAndOnGrantCopiesTheWallpaper() throws Exception {
        hear activity = (hear) Launcher.launch().get();
        activity.findViewById(R.id.shake).performClick();
        // Without a grant, the click only requests permission under request code 101.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Takes whatever the launch or click already started off the queue, so the later check
        // sees only the activity the download opens.
        shadowOf(activity).getNextStartedActivity();

        // Grants on the shadow and then calls the callback by hand, since Robolectric shows no
        // permission dialog to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(101, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "nature_forest.jpg");
        // Reads the forest resource byte by byte; equal bytes show the download copies the raw
        // file rather than re-encoding the bitmap.
        InputStream raw = activity.getResources().openRawResource(R.drawable.forest);
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        for (int b = raw.read(); b != -1; b = raw.read()) {
            expected.write(b);
        }
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(file.toPath()));
        ShadowContentResolver.InsertStatement row =
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        assertEquals(file.getAbsolutePath(), row.getContentValues().getAsString(MediaStore.Images.Media.DATA));
        assertEquals("Your wallpaper is downloaded as Download/nature_forest.jpg",
                shownByWake(shadowOf(activity).getNextStartedActivity()));

        // A second click, with permission now held, leaves the file with the same bytes.
        activity.findViewById(R.id.shake).performClick();
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void downloadThatCannotWriteOpensNoSuccessScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        hear activity = (hear) Launcher.launch().get();
        // A directory created at the file's own path makes the write fail, and in that case no
        // success screen may open.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "nature_forest.jpg").mkdirs());
        activity.findViewById(R.id.shake).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareSendsTheProvidersUriForTheCachedImage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        hear activity = (hear) Launcher.launch().get();
        activity.findViewById(R.id.gatherings).performClick();

        // Share writes its image to images/image.png in the cache dir, which the provider serves
        // under the package name as authority.
        File file = new File(activity.getCacheDir(), "images/image.png");
        assertTrue(file.length() > 0);
        // Share opens a chooser that wraps an ACTION_SEND carrying the content URI as its stream,
        // the PNG type and a read grant so the receiving app can open the URI.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.lorranor.nature.beautiful.background.wallpapers/images/image.png",
                uri.toString());
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void refusedStoragePermissionWritesNothingAndOpensNothing() throws Exception {
        hear activity = (hear) Launcher.launch().get();
        activity.findViewById(R.id.shake).performClick();
        shadowOf(activity).getNextStartedActivity();
        activity.onRequestPermissionsResult(101, STORAGE, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        // Denied results leave no file behind and start nothing.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "nature_forest.jpg").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void ensureFolderCreatesMissingFoldersAndAcceptsExistingOnes() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a/b");
        // ensureFolder creates both missing levels of a/b and returns true again once the folder
        // exists.
        assertTrue(hear.ensureFolder(folder.getPath()));
        assertTrue(folder.isDirectory());
        assertTrue(hear.ensureFolder(folder.getPath()));
    }
}
