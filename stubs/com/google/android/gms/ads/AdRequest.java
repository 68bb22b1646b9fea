package com.google.android.gms.ads;

/**
 * Part of the ad network stand-in (see InterstitialAd): what an ad is loaded with. The stand-in
 * serves no targeted ads, so keywords are taken and not kept.
 */
public class AdRequest {

    public static class Builder {
        public Builder addKeyword(String keyword) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
