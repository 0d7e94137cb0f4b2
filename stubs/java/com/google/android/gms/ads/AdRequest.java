package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's AdRequest (see MobileAds).
 */
public class AdRequest {

    /** The code of a load that found no ad, as in the real SDK. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
