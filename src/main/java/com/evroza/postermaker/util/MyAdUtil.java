/*
 * Decides when to show a full-screen interstitial ad and wraps the user-consent flow. One
 * preloaded interstitial is kept in a field; every showAd variant goes through showGoogleAd, which
 * checks premium, device block, remote flags, RAM, a show cap, a minimum interval and a screen
 * counter. The caller's NavigateListener is called at once when no ad is shown, or on dismissal or
 * show failure when one is, and those callbacks also preload the next ad. getInstance builds a new
 * object each call, so counters and the loaded ad are not shared between instances.
 */
package com.evroza.postermaker.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Date;

public class MyAdUtil {

    private static final String TAG = "MyAdUtil";
    public PublishSubject homeNativeAdObservable;
    public PublishSubject homeRectangleAdObservable;
    int timeAdScreenCount;
    /**
     * Screens counted toward the next ad; reset when a new ad is requested through
     * initializeGoogleAd or when resetCount is passed.
     */
    private int screenCount;
    /**
     * From remote config "ad_count", used as the modulus for screenCount; a value of 0 makes the
     * modulo throw ArithmeticException, which the catch turns into plain navigation.
     */
    private long adCount;
    /**
     * Ads shown by this instance; the check is "> 5", so up to six are shown.
     */
    private int adShownCount;
    private Date lastAdShown = null;
    /**
     * Cleared when shown or when showing fails, so each loaded ad object is shown at most once.
     */
    private InterstitialAd mGoogleInterstitialAd;
    /**
     * Listener of the ad now on screen, set just before show() and called from the dismiss and
     * failure callbacks.
     */
    private NavigateListener listener;
    private NativeAd homeNativeAd;
    public AdLoadStatus homeNativeAdLoadStatus = AdLoadStatus.NOT_LOADED;
    public AdLoadStatus homeRectangleAdLoadStatus = AdLoadStatus.NOT_LOADED;
    private AdView homeRectangleAd;
    /**
     * True from the load request until either load callback runs or the load call throws.
     */
    public boolean isInterAdLoading;
    Context context;
    private PreferenceManager preferenceManager;
    private ConsentInformation consentInformation;

    public MyAdUtil(Context context, PreferenceManager preferenceManager) {
        this.context = context;

        adCount = AppUtil.getRemoteLongValue(context, "ad_count");
        this.preferenceManager = preferenceManager;
    }

    public static MyAdUtil getInstance(Context context, PreferenceManager preferenceManager) {
        return new MyAdUtil(context, preferenceManager);
    }

    /**
     * Accepts null; any exception from destroy() is logged rather than thrown.
     */
    public static void destroyBannerAd(AdView adView) {
        if (adView != null) {
            try {
                adView.destroy();
            } catch (Exception e) {
                AppUtil.logException(e);
            }
        }
    }

    private ConsentInformation getConsentInfoInstance() {
        try {
            // Fetched lazily; if that throws, null is returned, and the callers' try blocks absorb
            // the resulting NullPointerException.
            if (consentInformation == null) {
                consentInformation = UserMessagingPlatform.getConsentInformation(context);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return consentInformation;
    }

    //-------------------------------------------------------------
    // Google AD
    //-------------------------------------------------------------

    /**
     * Starting A google Interstitial ad
     */
    private void initializeGoogleAd() {
        if (preferenceManager.isPremium())
            return;

        // Starting a fresh load restarts the screen counter.
        screenCount = 0;
        requestGoogleInterstitial();
    }

    public void requestGoogleInterstitial() {
        if (preferenceManager.isPremium())
            return;

        if (!AppUtil.isNetworkAvailable(context)) {
            return;
        }

        AppUtil.addFirebaseLog(TAG, "requestGoogleInterstitial: ");

        AdRequest testAdRequest = new AdRequest.Builder().build();

        isInterAdLoading = true;
        try {
            // Loading is asynchronous; the callbacks below run later and replace
            // mGoogleInterstitialAd.
            InterstitialAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", testAdRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i(TAG, loadAdError.getMessage());
                    mGoogleInterstitialAd = null;
                    isInterAdLoading = false;
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    mGoogleInterstitialAd = interstitialAd;
                    isInterAdLoading = false;

                    AppUtil.addFirebaseLog(TAG, "requestGoogleInterstitial: onAdLoaded: ");
                    AppUtil.callGC();

                    mGoogleInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                            // The next ad is requested before navigating, so it can load while the
                            // user moves on.
                            if (listener != null) {
                                requestGoogleInterstitial();
                                listener.navigatePage();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            mGoogleInterstitialAd = null;
                            if (listener != null) {
                                requestGoogleInterstitial();
                                listener.navigatePage();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            mGoogleInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });

                }
            });
        } catch (Exception e) {
            AppUtil.logException(e);
            isInterAdLoading = false;
        }
    }

    /**
     * Method to show Google Ad
     *
     * @param navigateListener listener called when the app should move on
     * @param activity         activity that shows the ad
     * @param resetCount       whether the screen count is reset before checking
     */
    private void showGoogleAd(NavigateListener navigateListener, Activity activity, boolean resetCount) {
        // Every exit path calls navigateListener.navigatePage() exactly once, unless the ad is
        // shown, in which case dismissal navigates instead.
        try {
            // Devices reporting 2500 or less count as low RAM.
            boolean lowRAM = (preferenceManager.getDeviceRam() <= 2500);

            // skip the ad if premium, device blocked, low RAM, ads disabled or shown too often
            if (preferenceManager.isPremium() || preferenceManager.isDeviceBlocked() ||
                    !AppUtil.getRemoteBooleanValue(context, "show_ad") ||
                    lowRAM ||
                    !AppUtil.getRemoteBooleanValue(context, "show_google_ad") ||
                    !AppUtil.getRemoteBooleanValue(context, "show_inter_ad") ||
                    adShownCount > 5) {
                // Any of the skip conditions above reaches this log, not only the show cap.
                Log.d(TAG, "showGoogleAd: Ad shown more than 5");
                navigateListener.navigatePage();
                return;
            }

            // With no ad ready, a load is started and the user navigates without waiting for it.
            if (mGoogleInterstitialAd == null) {
                Log.d(TAG, "showGoogleAd: Ad null");
                initializeGoogleAd();
                navigateListener.navigatePage();
                return;
            }

            // Incremented before the interval check, so screens inside the interval still advance
            // the counter.
            screenCount += 1;

            Date currentTime = new Date();
            Long timediff = null;
            if (lastAdShown != null) {
                // Seconds since the last show; e.g. 40 seconds against an inter_ad_time of 60
                // satisfies "<=" and skips the ad.
                timediff = (currentTime.getTime() - lastAdShown.getTime()) / 1000;
            }
            if (timediff != null && timediff <= AppUtil.getRemoteLongValue(context, "inter_ad_time")) {
                Log.d(TAG, "Ad Loaded. Time not matched" + timediff);
                AppUtil.trackEvent(context, "Ad", "Time Not matched", "");

                navigateListener.navigatePage();
                return;
            }

            // Zeroing after the increment makes 0 % adCount equal 0, so the ad shows whenever the
            // interval check passed.
            if (resetCount) {
                screenCount = 0;
            }

            // With adCount 3, a fresh counter shows the ad on the third and sixth counted screens.
            if (screenCount % adCount == 0) {

                Log.d("Ad", "Ad Loaded. Showing ad");

                lastAdShown = new Date();
                adShownCount += 1;
                listener = navigateListener;
                if (mGoogleInterstitialAd != null) {
                    AppUtil.addFirebaseLog(TAG, "showGoogleAd: ");
                    mGoogleInterstitialAd.show(activity);
                } else {
                    navigateListener.navigatePage();
                }
            } else {
                Log.d(TAG, "Ad Loaded. Screen count not matched - Current Count : " + screenCount + " , Ad count: " + adCount);
                AppUtil.trackEvent(context, "Ad", "Count Not matched", "");

                navigateListener.navigatePage();
            }
        } catch (ExceptionInInitializerError | Exception e) {
            AppUtil.logException(e);
            navigateListener.navigatePage();
        }
    }

    //-------------------------------------------------------------
    // GDPR
    //-------------------------------------------------------------

    public boolean canRequestAds() {
        try {
            // Returns false when consent information cannot be obtained.
            return getConsentInfoInstance().canRequestAds();
        } catch (Exception e) {
            AppUtil.logException(e);
        }

        return false;
    }

    public void gatherConsent(
            Activity activity,
            OnConsentGatheringCompleteListener listener) {
        try {
            Log.d(TAG, "gatherConsent: ");
            new ConsentDebugSettings.Builder(context)
                    .setDebugGeography(1)
                    .build();

            ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                    .build();

            // The update is asynchronous: on success the form is loaded and shown only if
            // required, then the listener gets that step's error or null; on failure the listener
            // gets the request error.
            getConsentInfoInstance().requestConsentInfoUpdate(
                    activity,
                    params,
                    () -> {
                        try {
                            Log.d(TAG, "gatherConsent: requestConsentInfoUpdateComplete");

                            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                    activity,
                                    loadAndShowError -> {
                                        try {
                                            Log.d(TAG, "gatherConsent: LoadAndShowCallback");
                                            // Consent has been gathered.
                                            if (loadAndShowError != null) {
                                                AppUtil.logException(new Exception(loadAndShowError.getErrorCode() + loadAndShowError.getMessage()));
                                                Log.w(TAG, String.format("%s: %s", loadAndShowError.getErrorCode(), loadAndShowError.getMessage()));
                                            }

                                            listener.consentGatheringComplete(loadAndShowError);
                                        } catch (Exception e) {
                                            AppUtil.logException(e);
                                        }
                                    }
                            );
                        } catch (Exception e) {
                            AppUtil.logException(e);
                        }
                    },
                    requestConsentError -> {
                        try {
                            AppUtil.logException(new Exception(requestConsentError.getErrorCode() + requestConsentError.getMessage()));
                            Log.w(TAG, String.format("gatherConsent: %s: %s", requestConsentError.getErrorCode(), requestConsentError.getMessage()));

                            listener.consentGatheringComplete(requestConsentError);
                        } catch (Exception e) {
                            AppUtil.logException(e);
                        }
                    });
        } catch (Exception e) {
            AppUtil.logException(e);
            // A synchronous failure reports null, the same value the listener receives for a clean
            // success.
            listener.consentGatheringComplete(null);
        }
    }

    public boolean isPrivacyOptionRequired() {
        try {
            return (getConsentInfoInstance().getPrivacyOptionsRequirementStatus() ==
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED);
        } catch (Exception e) {
            AppUtil.logException(e);
        }

        return false;
    }

    public void resetConsentDebug() {
    }

    public void initializeAd() {
        Log.d("Ad", "Initialize Ad");

        // Preloading happens only when the remote "show_google_ad" flag is on.
        if (AppUtil.getRemoteBooleanValue(context, "show_google_ad")) {
            initializeGoogleAd();
        }
    }

    /**
     * Method to show ad
     *
     * @param navigateListener listener called when the app should move on
     * @param activity         activity that shows the ad
     */
    public void showAd(NavigateListener navigateListener, Activity activity) {
        showAd(navigateListener, activity, false);
    }

    public void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        try {
            UserMessagingPlatform.showPrivacyOptionsForm(
                    activity,
                    onConsentFormDismissedListener);
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    public void showAd(Activity activity) {
        // Navigation is a no-op here, so the ad is shown without any follow-up action.
        showAd(() -> {
        }, activity, false);
    }

    /**
     * Method to show ad
     *
     * @param navigateListener listener called when the app should move on
     * @param activity         activity that shows the ad
     * @param resetCount       whether the screen count is reset before checking
     */
    public void showAd(NavigateListener navigateListener, Activity activity, boolean resetCount) {
        showGoogleAd(navigateListener, activity, resetCount);
    }

    public long getAdCount() {
        return adCount;
    }

    /**
     * Replaces the remote-config value for this instance.
     */
    public void setAdCount(int count) {
        this.adCount = count;
    }

    //-------------------------------------------------------------
    // Custom Listeners
    //-------------------------------------------------------------

    public enum AdLoadStatus {
        /**
         * Public status values held in the two home-ad status fields, which start as NOT_LOADED.
         */
        LOADED, LOADING, NOT_LOADED, LOAD_FAILED, WONT_LOAD
    }

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    public interface NavigateListener {
        void navigatePage();
    }

}
