package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's AdListener (see MobileAds), as the SDK's 19.x releases have it
 * (beside the InterstitialAd.load API the app uses): with onAdFailedToLoad(int) and
 * onAdLeftApplication, which 20.0 dropped. Only the callbacks MyGoogleInterstitialListener
 * overrides; nothing here calls them, as no ad ever fills.
 */
public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
