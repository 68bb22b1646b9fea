package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for the ad network's interstitial: loading succeeds at once for a non-empty ad
 * unit, and showing uses the ad up.
 */
public class InterstitialAd {
    private String adUnitId;

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = adUnitId != null && !adUnitId.isEmpty();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
