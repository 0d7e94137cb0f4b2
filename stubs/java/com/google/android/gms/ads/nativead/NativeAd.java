package com.google.android.gms.ads.nativead;

/**
 * Stand-in for the Mobile Ads SDK's NativeAd (see MobileAds). No ad fills, so no instance exists;
 * the app only declares a field of this type.
 */
public abstract class NativeAd {
}
