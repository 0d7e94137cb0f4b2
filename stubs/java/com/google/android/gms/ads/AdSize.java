package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's AdSize (see MobileAds): a banner size in dp.
 */
public class AdSize {

    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    public AdSize(int width, int height) {
    }
}
