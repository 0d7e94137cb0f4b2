/*
 * Listens to Facebook Audience Network interstitial events, logging each one and tracking it
 * through AppUtil.trackEvent. Events are tracked under the ad's name, or under "Ad" when no name
 * was given. The adLoading flag starts false, changes only through setAdLoading, and is cleared
 * when an ad loads or fails. On dismissal the listener asks the application's ad utility for a new
 * interstitial and then calls navigatePage, while no-fill errors call onAdNotFilled. Both of these
 * hooks are empty here, so overriding them is what adds behaviour.
 */
package com.evroza.postermaker.util;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.evroza.postermaker.MyApplication;

import org.apache.commons.lang3.StringUtils;

public class MyInterstitialListener implements InterstitialAdListener {

    /**
     * Used for event tracking and to reach the application object on dismissal.
     */
    Context context;

    boolean adLoading;
    String adName;

    public MyInterstitialListener(Context context){
        this.context = context;
        this.adLoading = false;
    }

    public MyInterstitialListener(Context context,String name){
        this.context = context;
        this.adLoading = false;
        this.adName = name;
    }

    private String getEventCategory(){
        if(StringUtils.isNotEmpty(adName)){
            return adName;
        }
        return "Ad";
    }

    public boolean isAdLoading() {
        return adLoading;
    }

    public void setAdLoading(boolean adLoading) {
        this.adLoading = adLoading;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(getEventCategory(),"Ad clicked");
        AppUtil.trackEvent(context,getEventCategory(),"Ad Clicked","");
        // Each click is also tracked under the fixed "AdClicked" category, which is the same for
        // every instance.
        AppUtil.trackEvent(context,"AdClicked","Ad Clicked","");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        adLoading = false;
        Log.d(getEventCategory(),"Ad Loaded");
        AppUtil.trackEvent(context,getEventCategory(),"Ad Loaded","");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adLoading = false;
        Log.d(getEventCategory(),"Ad Error"+ adError.getErrorMessage());
        AppUtil.trackEvent(context,getEventCategory(),"Ad Error",adError.getErrorMessage());
        // An error counts as no fill when it is the SDK's NO_FILL constant or carries code 1001.
        // Any other error is only logged and tracked.
        if (adError== AdError.NO_FILL || adError.getErrorCode()==1001){

            Log.d(getEventCategory(),"Ad No Fill"+ adError.getErrorMessage());
            AppUtil.trackEvent(context,getEventCategory(),"Ad No Fill",adError.getErrorMessage());
            onAdNotFilled();
        }
    }

    public void onAdNotFilled(){

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.d(getEventCategory(),"Ad Closed");
        AppUtil.trackEvent(context,getEventCategory(),"Dismissed","");
        ((MyApplication)context.getApplicationContext()).getMyAdUtil().requestFbInterstitial();
        navigatePage();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.d(getEventCategory(),"Ad Displayed");
        AppUtil.trackEvent(context,getEventCategory(),"Ad Displayed","");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(getEventCategory(),"Ad Impression");
        AppUtil.trackEvent(context,getEventCategory(),"Ad Impression","");
    }

    public void navigatePage(){

    }
}
