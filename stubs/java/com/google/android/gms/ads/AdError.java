package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's AdError (see MobileAds).
 */
public class AdError {

    private final String message;

    public AdError(int code, String message, String domain) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
