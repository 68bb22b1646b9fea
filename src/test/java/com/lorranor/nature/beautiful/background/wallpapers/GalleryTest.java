/*
 * Checks the gallery screen of hear. A launch must give one thumbnail per entry of the bush array,
 * and selecting a wallpaper must put its full-size bitmap in the pogo preview.
 */
package com.lorranor.nature.beautiful.background.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Test
    public void opensFromTheLauncherWithOneThumbnailPerName() throws Exception {
        hear activity = (hear) Launcher.launch().get();
        Gallery gallery = activity.findViewById(R.id.rage);
        int names = activity.getResources().getStringArray(R.array.bush).length;
        assertEquals(names, gallery.getCount());
        assertTrue(gallery.getChildCount() > 0);
        // A non-null drawable on the first child shows thumbnails are drawn and not just counted;
        // "cindy" reads 1 after this single launch.
        assertTrue(((ImageView) gallery.getChildAt(0)).getDrawable() != null);
        assertEquals(1, activity.prefs.getLong("cindy", 0));
    }

    @Test
    public void selectingAWallpaperPreviewsItsFullSizeBitmap() throws Exception {
        hear activity = (hear) Launcher.launch().get();
        Gallery gallery = activity.findViewById(R.id.rage);
        ImageView preview = activity.findViewById(R.id.pogo);
        gallery.setSelection(2);
        Bitmap shown = null;
        // Allows up to 200 rounds of a real 10 ms sleep plus a main-looper drain, about two
        // seconds in all; only a bitmap 48 wide ends the loop early.
        for (int i = 0; i < 200 && (shown == null || shown.getWidth() != 48); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            if (preview.getDrawable() instanceof BitmapDrawable) {
                shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
            }
        }
        assertEquals(48, shown.getWidth());
        assertEquals(80, shown.getHeight());
        // sunset.jpg, the third wallpaper, is orange.
        int pixel = shown.getPixel(24, 40);
        // Requires red above 0xd0 and blue under 0x30 at the centre pixel (24, 40) of the 48 by 80
        // bitmap; the pixel's hex value serves as the failure message.
        assertTrue(Integer.toHexString(pixel), ((pixel >> 16) & 0xff) > 0xd0 && (pixel & 0xff) < 0x30);
    }
}
