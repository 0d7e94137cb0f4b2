/*
 * Logs each Google interstitial ad event under the "Ad" tag and keeps the base AdListener
 * behaviour. Only closing the ad does more: it asks the application's ad utility for a new
 * interstitial, then calls navigatePage. That step needs the application context to be a
 * MyApplication. Otherwise the cast throws ClassCastException.
 */
package com.evroza.postermaker.util;

import android.content.Context;
import android.util.Log;

import com.evroza.postermaker.MyApplication;

public class MyGoogleInterstitialListener extends com.google.android.gms.ads.AdListener {

    Context context;
    private boolean adLoading;

    public MyGoogleInterstitialListener(Context context) {
        this.context = context;
        adLoading = false;
    }

    /**
     * This does nothing here. A subclass override runs only after the ad is closed, once the next
     * ad has been requested.
     */
    public void navigatePage() {
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.d("Ad", "Ad clicked");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.d("Ad", "Ad Closed");

        ((MyApplication) context.getApplicationContext()).getMyAdUtil().requestGoogleInterstitial();// Load a fresh ad for next time
        // Runs after the reload request, so navigation cannot skip preloading the next
        // interstitial.
        navigatePage();

    }


    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // The integer is the load error code from the ads SDK and is appended to the log message.
        Log.d("Ad", "Ad failed to load " + i);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.d("Ad", "Ad Impression");
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        Log.d("Ad", "Ad left application");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.d("Ad", "Ad loaded");
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Log.d("Ad", "Ad opened");
    }
}
