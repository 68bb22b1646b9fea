package com.lorranor.nature.beautiful.background.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The interstitial ad of one gallery launch: loads it, opens the wait screen orchard before it is
 * shown, and counts the ads shown since the launch.
 */
public class subinay {
    // orchard is opened for a result under this code; onActivityResult shows the ad only for it.
    static final int REQUEST_CODE = 7301;

    static InterstitialAd ad;

    static Activity activity;

    static String label;

    static int shown;

    public static void reset() {
        ad = null;
        activity = null;
        shown = 0;
    }

    public static void setLabel(String label) {
        subinay.label = label;
    }

    public static void load(String unit, Activity activity) {
        subinay.activity = activity;
        if (isLoaded()) {
            return;
        }
        ad = new InterstitialAd(activity);
        ad.setAdUnitId(unit);
        ad.loadAd(new AdRequest.Builder().addKeyword(label).build());
    }

    public static boolean isLoaded() {
        return ad != null && ad.isLoaded();
    }

    public static int shownCount(Context context) {
        return shown;
    }

    public static void openWaitScreen(long millis) {
        Intent intent = new Intent(activity, orchard.class);
        intent.putExtra("flesh", millis);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && isLoaded()) {
            ad.show();
            shown++;
        }
    }

    public static void destroy() {
        activity = null;
        ad = null;
    }
}
