package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Part of the ad network stand-in (see InterstitialAd): what an ad is loaded with.
 */
public class AdRequest {
    final Set<String> keywords;

    AdRequest(Set<String> keywords) {
        this.keywords = keywords;
    }

    public static class Builder {
        private final Set<String> keywords = new HashSet<String>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(keywords);
        }
    }
}
