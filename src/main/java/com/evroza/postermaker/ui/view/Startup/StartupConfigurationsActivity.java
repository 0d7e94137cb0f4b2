/*
 * Runs the startup onboarding screen. It shows a short run of feature slides while remote, server
 * and sticker data syncs and ad setup run in the background, then sends the user on once both the
 * slides and the background work are done. Three local broadcast receivers and the ad initializer
 * set completion flags, and OnSyncCompleted checks them together. Past that gate it may show an
 * offer-unlock page or a purchase dialog, run the ad consent flow, or open the home screen. When
 * the activity is not in the foreground it shows a next button instead, and a countdown timer
 * reveals that button if waiting runs too long.
 */
package com.evroza.postermaker.ui.view.Startup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.MobileAds;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.data.model.SalePageConfig;
import com.evroza.postermaker.data.service.RemoteDataSyncService;
import com.evroza.postermaker.data.service.ServerSyncService;
import com.evroza.postermaker.data.service.StickerSyncService;
import com.evroza.postermaker.databinding.ActivityStartupConfigurationsBinding;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;
import com.evroza.postermaker.ui.view.common.PurchaseDialog;
import com.evroza.postermaker.ui.view.purchase.PurchaseDialogWithSlide;
import com.evroza.postermaker.util.AppConstants;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.LocaleUtil;
import com.evroza.postermaker.util.MyAdUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.time.LocalDate;
import com.google.android.gms.common.util.CollectionUtils;

/**
 * Implements the purchase dialog listener, but only onPurchaseDialogClosed does any work here; the
 * buy and purchased callbacks have empty bodies.
 */
public class StartupConfigurationsActivity extends AppCompatActivity implements PurchaseDialog.PurchaseDialogListener {
    private static final String TAG = "StartupConfActivity";
    PreferenceManager preferenceManager;
    /**
     * These completion flags are set to true by the receivers, afterAdInitialize or
     * afterAdInitializeEnd, and nothing in this class sets them back to false. OnSyncCompleted and
     * checkIfAllSyncCompleted read them as one condition.
     */
    public boolean serverSyncCompleted = false;
    public boolean remoteSyncCompleted = false;
    public boolean stickerSyncCompleted = false;
    public boolean eventSyncCompleted = false;
    public boolean adInitCompleted = false;
    /**
     * Becomes true only when the user taps past the last feature slide. Until then OnSyncCompleted
     * still passes its gate but takes no navigation step, and the timeout cannot reveal the next
     * button.
     */
    boolean waitingForSyncFinish = false;
    /**
     * Guards the last-slide branch so a repeated tap cannot hide the slides, restart the timer or
     * call the gate a second time.
     */
    boolean isFourthPageClicked = false;
    boolean isOfferUnlockNextClicked = false;
    /**
     * Set by startSync when no network is available. The last-slide handler reads it to show the
     * retry error group instead of the waiting view.
     */
    private boolean syncFailedNoInternet = false;
    private CountDownTimer timer;
    private BroadcastReceiver eventSyncReceiver;
    private BroadcastReceiver serverdataReceiver;
    private BroadcastReceiver remoteSyncReceiver;
    private BroadcastReceiver stickerSyncReceiver;
    ActivityStartupConfigurationsBinding binding;
    /**
     * The inverse of the "force" intent extra. A missing extra counts as false, so by default the
     * timeout may offer a next button; with force set to true the user must wait for the sync.
     */
    private boolean allowNextWithoutSync;
    /**
     * Set only when the user reaches the end of the slides while syncs are still pending, and
     * cleared by OnSyncCompleted before it starts routing.
     */
    private boolean canShowNextOnTimeout = false;
    /**
     * Set by the remote receiver for non-premium users when both the show_ad and ad_ask_consent
     * remote flags are on. In that case ad initialization waits until after consent, and this flag
     * stands in for adInitCompleted in the completion gate.
     */
    private boolean needToCheckForConsent;
    /**
     * Slide index from 0 to 4. Page 0 is the app icon image loaded at the end of onCreate, each
     * tap of featureNextPage moves up by one, and 4 means the slides are hidden.
     */
    private int currentPageNumber = 0;

    /**
     * Lets checkForConsent gather consent at most once. Any later call goes straight to
     * afterAdInitializeEnd.
     */
    private boolean adInitDoneOnce;
    /**
     * True between onResume and onPause. Routing code checks it so that it starts the home
     * activity only while this screen is in the foreground, and otherwise shows a button for the
     * user to tap on return.
     */
    private boolean isActivityVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole setup runs in one try block, so an exception is logged and any steps after it
        // in onCreate are skipped.
        try {
            super.onCreate(savedInstanceState);
            LocaleUtil.updateResource(this);
            binding = ActivityStartupConfigurationsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            allowNextWithoutSync = !getIntent().getBooleanExtra("force", false);
            preferenceManager = ((MyApplication) getApplicationContext()).getPreferenceManager();
            // Both next buttons open the home screen without calling finish on this activity.
            binding.nextButton.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(this, RedesignHomeActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    AppUtil.logException(e);
                }
            });
            binding.nextButtonCenter.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(this, RedesignHomeActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    AppUtil.logException(e);
                }
            });
            // Marks the server sync as done and calls the gate, which returns early unless the
            // other flags are already set.
            serverdataReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Log.d(TAG, "Server onReceive: ");
                    serverSyncCompleted = true;
                    OnSyncCompleted();
                }
            };
            // Registration happens before startSync, so completion broadcasts sent after the sync
            // starts reach this activity.
            LocalBroadcastManager.getInstance(this)
                    .registerReceiver(serverdataReceiver, new IntentFilter(
                            "com.evroza.postermaker.data.service.action.SERVER_DATA_SYNC_BROADCAST_ACTION"
                    ));
            stickerSyncReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Log.d(TAG, "Sticker onReceive: ");
                    stickerSyncCompleted = true;
                    OnSyncCompleted();
                }
            };
            LocalBroadcastManager.getInstance(this)
                    .registerReceiver(stickerSyncReceiver, new IntentFilter(
                            "com.evroza.postermaker.data.service.action.STICKER_SYNC_BROADCAST_ACTION"
                    ));
            // Remote sync completion is the only place the server and sticker syncs are started
            // from, so those two flags can only turn true after remote data has arrived.
            remoteSyncReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        Log.d(TAG, "Remote onReceive: ");
                        remoteSyncCompleted = true;
                        ServerSyncService.startServerDataSync(StartupConfigurationsActivity.this);
                        StickerSyncService.startStickerSync(StartupConfigurationsActivity.this);
                        // Picks the ad path. For example, a premium user goes to initializeAd,
                        // which skips ads and still calls afterAdInitialize. A non-premium user
                        // with both flags on gets needToCheckForConsent instead, and consent is
                        // handled later from OnSyncCompleted.
                        if (!preferenceManager.isPremium() &&
                                AppUtil.getRemoteBooleanValue(StartupConfigurationsActivity.this, "show_ad") &&
                                AppUtil.getRemoteBooleanValue(StartupConfigurationsActivity.this, "ad_ask_consent")) {
                            needToCheckForConsent=true;
                        } else {
                            initializeAd();
                        }
                        // Usually returns at the gate, because the server and sticker syncs were
                        // only just started. Their receivers call the gate again when they finish.
                        OnSyncCompleted();
                    } catch (Exception e) {
                        AppUtil.logException(e);
                    }
                }
            };
            LocalBroadcastManager.getInstance(this)
                    .registerReceiver(remoteSyncReceiver, new IntentFilter(
                            "com.evroza.postermaker.data.service.action.REMOTE_DATA_SYNC_BROADCAST_ACTION"
                    ));
            startSync();
            // Retry shows the waiting view again and re-runs startSync; the receivers registered
            // above stay in place for it.
            binding.tryAgain.setOnClickListener(view -> {
                binding.waitingGroup.setVisibility(View.VISIBLE);
                binding.errorGroup.setVisibility(View.GONE);
                startSync();
            });
            // This first timer runs while the slides are showing. Its finish has no visible effect
            // until the last slide sets waitingForSyncFinish and canShowNextOnTimeout, and that
            // branch restarts the timer, so the 40-second window counts from the last slide.
            initOverallTimer();
            binding.featureNextPage.setOnClickListener(v -> {
                try {
                    // Each tap loads the next asset image and texts. Going from page 0 to page 1
                    // also changes the button label to continue.
                    if (currentPageNumber == 0) {
                        Glide.with(this).load("file:///android_asset/app_images/default.webp")
                                .apply(RequestOptions.skipMemoryCacheOf(AppConstants.SKIP_MEMORY_CACHE)).into(binding.featureImage);
                        binding.featureTitle.setText(R.string.template_intro_text);
                        binding.featureDesc.setText(R.string.templates_intro_desc);
                        binding.featureNextPage.setText(R.string.continue_text);
                        currentPageNumber = 1;
                    } else if(currentPageNumber == 1) {
                        Glide.with(this).load("file:///android_asset/app_images/removebg.gif")
                                .apply(RequestOptions.skipMemoryCacheOf(AppConstants.SKIP_MEMORY_CACHE)).into(binding.featureImage);
                        binding.featureTitle.setText(R.string.airemovebg_intro_text);
                        binding.featureDesc.setText(R.string.airemovebg_intro_desc);
                        currentPageNumber = 2;
                    } else if(currentPageNumber == 2) {
                        Glide.with(this).load("file:///android_asset/app_images/inpaint.gif")
                                .apply(RequestOptions.skipMemoryCacheOf(AppConstants.SKIP_MEMORY_CACHE)).into(binding.featureImage);
                        binding.featureTitle.setText(R.string.inpaint_intro_text);
                        binding.featureDesc.setText(R.string.inpaint_intro_desc);
                        currentPageNumber = 3;
                    } else if(currentPageNumber == 3) {
                        // Hides the slides, marks that the user is now waiting, and clears the
                        // Glide target so the animated image stops loading into the hidden view.
                        if (!isFourthPageClicked) {
                            binding.startupSlides.setVisibility(View.GONE);
                            isFourthPageClicked = true;
                            waitingForSyncFinish = true;
                            currentPageNumber = 4;
                            Glide.with(this).clear(binding.featureImage);
                            // Offline case: shows the error group with its retry button and keeps
                            // the next button hidden.
                            if (syncFailedNoInternet) {
                                binding.loadingView.setVisibility(View.VISIBLE);
                                binding.waitingGroup.setVisibility(View.GONE);
                                binding.errorGroup.setVisibility(View.VISIBLE);
                                binding.tryAgainText.setText(syncFailedNoInternet ? R.string.no_internet_connection : R.string.video_module_network_error);
                                binding.nextButton.setVisibility(View.GONE);
                            } else {
                                // If every flag is already true, an earlier gate pass has already
                                // unregistered the receivers while doing nothing else. So this
                                // direct call is the only way routing will happen.
                                if (checkIfAllSyncCompleted()) {
                                    // all background task completed
                                    OnSyncCompleted();
                                } else {
                                    // Otherwise it restarts the 40-second timer with
                                    // canShowNextOnTimeout set, so the next button can appear if
                                    // the receivers have not finished by then.
                                    canShowNextOnTimeout = true;
                                    initOverallTimer();
                                    binding.loadingView.setVisibility(View.VISIBLE);
                                    binding.waitingGroup.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    AppUtil.logException(e);
                }
            });
            // Page 0 image, shown before any tap.
            Glide.with(this).load("file:///android_asset/app_images/app_icon_intro.webp")
                    .apply(RequestOptions.skipMemoryCacheOf(AppConstants.SKIP_MEMORY_CACHE)).into(binding.featureImage);
        }catch (Exception e){AppUtil.logException(e);}

    }

    /**
     * Same condition as the gate in OnSyncCompleted, and the two must stay matched. For example,
     * with server, remote and sticker all true and consent deferred, it returns true even though
     * adInitCompleted is still false.
     */
    private boolean checkIfAllSyncCompleted() {
        return serverSyncCompleted &&
                remoteSyncCompleted &&
                stickerSyncCompleted &&
                (adInitCompleted || needToCheckForConsent);
    }

    /**
     * Cancelling the timer stops onFinish from touching the binding after destruction.
     * super.onDestroy sits outside the try so it always runs.
     */
    @Override
    protected void onDestroy() {
        try {
            Log.d(TAG, "onDestroy: ");
            if (timer != null) {
                timer.cancel();
            }
            unregisterReceivers();
        }catch (Exception e){AppUtil.logException(e);}
        super.onDestroy();
    }

    /**
     * Cancels any earlier timer first so that only one countdown is live at a time. The 20-second
     * tick does nothing, and only onFinish after 40 seconds matters.
     */
    private void initOverallTimer() {
        try {
            if (timer != null) {
                timer.cancel();
            }
            // Shows the next button if syncing is still not finished after the timeout
            timer = new CountDownTimer(
                    40000L,
                    20000L
            ) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    try {
                        // All three conditions are needed. For example, with no force extra and
                        // the user on the last slide while syncs are pending, the next button
                        // appears at 40 seconds.
                        if (allowNextWithoutSync && waitingForSyncFinish && canShowNextOnTimeout) {
                            binding.nextButton.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        AppUtil.logException(e);
                    }
                }
            };
            timer.start();
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Called by every receiver, by afterAdInitialize and by the last-slide handler, so it can run
     * several times. Each run that passes the gate cancels the timer, unregisters the receivers
     * and stores the app version code.
     */
    private void OnSyncCompleted() {
        try {
            if (!serverSyncCompleted || !remoteSyncCompleted || !stickerSyncCompleted ||
                    !(needToCheckForConsent || adInitCompleted)) {
                return;
            }
            // The timer is cancelled before routing so that a timeout cannot add the next button
            // on top of a dialog or the home screen.
            cancelOverallTimer();
            AppUtil.addFirebaseLog(TAG, "OnSyncCompleted: ");
            unregisterReceivers();
            preferenceManager.setVersionCode(AppUtil.getAppVersionCode(this));
            try {
                // Nothing more happens until the user has finished the slides. The last-slide
                // handler calls this method again at that point.
                if (waitingForSyncFinish) {
                    // In the background it does not launch anything. It shows the next button so
                    // the user can continue when they return.
                    if (!isActivityVisible) {
                        binding.errorGroup.setVisibility(View.GONE);
                        binding.waitingGroup.setVisibility(View.GONE);
                        binding.nextButton.setVisibility(View.VISIBLE);
                        return;
                    }
                    canShowNextOnTimeout = false;
                    MyApplication myApplication = (MyApplication) getApplicationContext();
                    // The purchase dialog is offered only when online, the remote flag is on, the
                    // user is not premium, and billing is ready. At least one of the two
                    // product-detail lists must also be non-empty.
                    if (AppUtil.isNetworkAvailable(this) &&
                            AppUtil.getRemoteBooleanValue(this, "show_pro_startup") &&
                            myApplication != null &&
                            !myApplication.getPreferenceManager().isPremium() &&
                            myApplication.billingManager != null &&
                            myApplication.billingManager.isReady() &&
                            (!CollectionUtils.isEmpty(myApplication.billingManager.inAppProductDetails) ||
                                    !CollectionUtils.isEmpty(myApplication.billingManager.subscriptionProductDetails))) {
                        SalePageConfig salePageConfig = myApplication.getSalePageConfig();
                        // The offer-unlock page is used only when the sale config has a positive
                        // discount and the show_offer_unlock_intro remote flag is on. Otherwise
                        // the purchase dialog opens directly below.
                        if (salePageConfig != null && salePageConfig.getDiscount() > 0 &&
                                AppUtil.getRemoteBooleanValue(this, "show_offer_unlock_intro")) {
                            binding.loadingView.setVisibility(View.GONE);
                            ImageView offerUnlockImage = findViewById(R.id.offerUnlockImage);
                            Glide.with(this).load("file:///android_asset/app_images/gift-voucher.webp")
                                    .apply(RequestOptions.skipMemoryCacheOf(AppConstants.SKIP_MEMORY_CACHE)).into(offerUnlockImage);
                            TextView offerUnlockTitle = findViewById(R.id.offerUnlockTitle);
                            offerUnlockTitle.setText(AppUtil.getTitleFromId(this, salePageConfig.getTitleRef(), salePageConfig.getTitle()));
                            TextView offerUnlockDiscount = findViewById(R.id.offerUnlockDiscount);
                            // For Arabic and Persian, every "1" character in the localized string
                            // is replaced with a %1$s placeholder before formatting. Other
                            // languages use the string as its own format. For example, a discount
                            // of 30 is passed as "30%".
                            String discountPercent = getString(R.string.offer_percentage);
                            offerUnlockDiscount.setText(String.format(preferenceManager.getLanguage().equalsIgnoreCase("ar") ||
                                            preferenceManager.getLanguage().equalsIgnoreCase("fa") ?
                                            discountPercent.replace("1", "%1$s") : discountPercent,
                                    salePageConfig.getDiscount() + "%"));
                            findViewById(R.id.offerUnlockPage).setVisibility(View.VISIBLE);
                            // The offer page's next button hides the page, shows the waiting view
                            // and opens the purchase dialog, tagged with the FromOfferUnlock
                            // section.
                            findViewById(R.id.offerUnlockNext).setOnClickListener(v -> {
                                try {
                                    findViewById(R.id.offerUnlockPage).setVisibility(View.GONE);
                                    binding.loadingView.setVisibility(View.VISIBLE);
                                    binding.errorGroup.setVisibility(View.GONE);
                                    binding.nextButton.setVisibility(View.GONE);
                                    binding.waitingGroup.setVisibility(View.VISIBLE);
                                    PurchaseDataToSend purchaseDataToSend = new PurchaseDataToSend();
                                    purchaseDataToSend.setPurchaseType("DIRECT");
                                    purchaseDataToSend.setScreenName("Intro");
                                    purchaseDataToSend.setSection("FromOfferUnlock");
                                    PurchaseDialogWithSlide.showDialog(StartupConfigurationsActivity.this,
                                            getSupportFragmentManager(), "default", purchaseDataToSend);
                                } catch (Exception e) {
                                    AppUtil.logException(e);
                                }
                            });
                            // Returning here leaves all further routing to the offer page's
                            // button.
                            return;
                        }
                        binding.loadingView.setVisibility(View.VISIBLE);
                        binding.errorGroup.setVisibility(View.GONE);
                        binding.nextButton.setVisibility(View.GONE);
                        binding.waitingGroup.setVisibility(View.VISIBLE);
                        PurchaseDataToSend purchaseDataToSend = new PurchaseDataToSend();
                        purchaseDataToSend.setPurchaseType("DIRECT");
                        purchaseDataToSend.setScreenName("Intro");
                        // On the direct dialog path, today's date is stored as the last time the
                        // user was asked to go pro, before the dialog opens.
                        preferenceManager.setLastProAskDate(LocalDate.now());
                        PurchaseDialogWithSlide.showDialog(this,
                                getSupportFragmentManager(), "default", purchaseDataToSend);
                        return;
                    }
                    // When no purchase dialog is shown, the consent flow runs if consent was
                    // deferred and the user is not premium; otherwise the home screen opens.
                    if (needToCheckForConsent && !preferenceManager.isPremium()) {
                        checkForConsent();
                    } else {
                        Intent intent = new Intent(this, RedesignHomeActivity.class);
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                // This inner catch records only a fixed log message, not the exception itself.
                AppUtil.addFirebaseLog("StartupConfActivity", "OnSyncCompleted: Can't start activity");
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Called from both the gate and onDestroy, so it can run more than once; any exception from
     * unregistering is logged.
     */
    private void unregisterReceivers() {
        try {
            if(remoteSyncReceiver!=null){LocalBroadcastManager.getInstance(this).unregisterReceiver(remoteSyncReceiver);}
            if(serverdataReceiver!=null){LocalBroadcastManager.getInstance(this).unregisterReceiver(serverdataReceiver);}
            if(stickerSyncReceiver!=null){LocalBroadcastManager.getInstance(this).unregisterReceiver(stickerSyncReceiver);}
        }catch (Exception e){AppUtil.logException(e);}
    }

    /**
     * Runs on the UI thread. Every skip and exception path ends in afterAdInitialize, so a failed
     * or skipped ad setup never holds back the gate. For example, a getDeviceRam value of 2048 is
     * at most 2500, so ads are skipped.
     */
    private void initializeAd() {
        runOnUiThread(() -> {
            try {
                int deviceRam = preferenceManager.getDeviceRam();
                boolean isLowRam = deviceRam <= 2500;
                if (!AppUtil.isNetworkAvailable(this)
                        || preferenceManager.isPremium()
                        || preferenceManager.isDeviceBlocked()
                        || !AppUtil.getRemoteBooleanValue(this, "show_ad") || isLowRam) {
                    Log.d(TAG, "onTaskCompleted: Skipped Ad");
                    afterAdInitialize();
                    return;
                }
                try {
                    AppUtil.addFirebaseLog(TAG, "Start Ad init: ");
                    // With wait_ad_init on, adInitCompleted is set only inside the MobileAds
                    // completion callback. With it off, the flag is set at once while
                    // initialization carries on.
                    boolean waitForInit = AppUtil.getRemoteBooleanValue(this, "wait_ad_init");
                    if (waitForInit) {
                        AppUtil.addFirebaseLog(TAG, "onTaskCompleted: Will wait for init to complete");
                        MyApplication.initWebViewDataDirectoryNew(this);
                        MobileAds.initialize(this, initializationStatus -> {
                            AppUtil.addFirebaseLog(TAG, "onInitializationComplete: ");
                            afterAdInitialize();
                        });
                        AppUtil.addFirebaseLog(TAG, "End Ad init: ");
                    } else {
                        MyApplication.initWebViewDataDirectoryNew(this);
                        MobileAds.initialize(this, initializationStatus -> {
                            AppUtil.addFirebaseLog(TAG, "onInitializationComplete: ");
                        });
                        AppUtil.addFirebaseLog(TAG, "End Ad init: ");
                        afterAdInitialize();
                    }
                } catch (Exception e) {
                    AppUtil.logException(e);
                    afterAdInitialize();
                }
            } catch (Exception e) {
                AppUtil.logException(e);
                afterAdInitialize();
            }
        });
    }

    /**
     * Marks ad setup done and re-checks the gate.
     */
    private void afterAdInitialize() {
        adInitCompleted = true;
        OnSyncCompleted();
    }

    /**
     * Offline, or on a second call, it skips consent and goes straight to afterAdInitializeEnd.
     * Otherwise it shows the waiting view while consent is gathered.
     */
    private void checkForConsent() {
        try {
            if (!AppUtil.isNetworkAvailable(this) || adInitDoneOnce) {
                AppUtil.addFirebaseLog(TAG, "finishSync: Not showing ad, starting home");
                afterAdInitializeEnd();
                return;
            }
            adInitDoneOnce = true;
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.waitingGroup.setVisibility(View.VISIBLE);
            MyApplication myApplication = (MyApplication) getApplicationContext();
            MyAdUtil myAdUtil = myApplication.getMyAdUtil();
            AppUtil.addFirebaseLog(TAG, "onPostCreate: NeedToAskConstent");
            myAdUtil.gatherConsent(this, error -> {
                try {
                    AppUtil.addFirebaseLog(TAG, "gatherConsent: GatherConsentComplete");
                    // A consent error is only logged. Whether ads start depends only on
                    // canRequestAds, and either branch finishes in afterAdInitializeEnd.
                    if (error != null) {
                        Log.w(TAG, String.format("aftergatherconsent %s: %s",
                                error.getErrorCode(), error.getMessage()));
                    }
                    boolean canRequestAds = myAdUtil.canRequestAds();
                    AppUtil.addFirebaseLog(TAG, "finishSync: CanRequestAds:" + canRequestAds);
                    if (canRequestAds) {
                        initializeAdAtEnd();
                    } else {
                        afterAdInitializeEnd();
                    }
                } catch (Exception e) {
                    AppUtil.logException(e);
                    afterAdInitializeEnd();
                }
            });
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Uses the same routing as the end of OnSyncCompleted: consent if it was deferred and the user
     * is not premium, otherwise the home screen when visible, or the centre next button when in
     * the background.
     */
    @Override
    public void onPurchaseDialogClosed() {
        try {
            if (needToCheckForConsent && !preferenceManager.isPremium()) {
                checkForConsent();
            } else if (isActivityVisible) {
                Intent intent = new Intent(this, RedesignHomeActivity.class);
                startActivity(intent);
            } else {
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.errorGroup.setVisibility(View.GONE);
                binding.waitingGroup.setVisibility(View.GONE);
                binding.nextButton.setVisibility(View.GONE);
                binding.nextButtonCenter.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void onBuySelected(String sku) {
    }

    @Override
    public void afterPurchased() {
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause so later callbacks see the screen as hidden.
        isActivityVisible = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityVisible = true;
    }

    /**
     * Same skip checks and wait_ad_init handling as initializeAd. Every path ends in
     * afterAdInitializeEnd, which navigates directly instead of going back through the gate.
     */
    private void initializeAdAtEnd() {
        try {
            runOnUiThread(() -> {
                try {
                    int deviceRam = preferenceManager.getDeviceRam();
                    boolean isLowRam = deviceRam <= 2500;
                    if (!AppUtil.isNetworkAvailable(this)
                            || preferenceManager.isPremium()
                            || preferenceManager.isDeviceBlocked()
                            || !AppUtil.getRemoteBooleanValue(this, "show_ad") || isLowRam) {
                        Log.d(TAG, "onTaskCompleted: Skipped Ad");
                        afterAdInitializeEnd();
                        return;
                    }
                    try {
                        AppUtil.addFirebaseLog(TAG, "Start Ad init: ");
                        boolean waitForInit = AppUtil.getRemoteBooleanValue(this, "wait_ad_init");
                        if (waitForInit) {
                            AppUtil.addFirebaseLog(TAG, "onTaskCompleted: Will wait for init to complete");
                            MyApplication.initWebViewDataDirectoryNew(this);
                            MobileAds.initialize(this, initializationStatus -> {
                                AppUtil.addFirebaseLog(TAG, "onInitializationComplete: ");
                                afterAdInitializeEnd();
                            });
                            AppUtil.addFirebaseLog(TAG, "End Ad init: ");
                        } else {
                            MyApplication.initWebViewDataDirectoryNew(this);
                            MobileAds.initialize(this, initializationStatus -> {
                                AppUtil.addFirebaseLog(TAG, "onInitializationComplete: ");
                            });
                            AppUtil.addFirebaseLog(TAG, "End Ad init: ");
                            afterAdInitializeEnd();
                        }
                    } catch (Exception e) {
                        AppUtil.logException(e);
                        afterAdInitializeEnd();
                    }
                } catch (Exception e) {
                    AppUtil.logException(e);
                    afterAdInitializeEnd();
                }
            });
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Runs after the gate has already passed, so setting the flag here does not trigger another
     * gate check. It opens the home screen when visible; otherwise it keeps the loading view and
     * shows only the centre next button.
     */
    private void afterAdInitializeEnd() {
        try {
            adInitCompleted = true;
            if (isActivityVisible) {
                Intent intent = new Intent(this, RedesignHomeActivity.class);
                startActivity(intent);
            } else {
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.errorGroup.setVisibility(View.GONE);
                binding.waitingGroup.setVisibility(View.GONE);
                binding.nextButton.setVisibility(View.GONE);
                binding.nextButtonCenter.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Only the remote sync is started here; the server and sticker syncs follow from the remote
     * receiver. When offline, the error group appears only if the user is on screen and past the
     * slides. Otherwise the last-slide handler shows it later using syncFailedNoInternet.
     */
    private void startSync() {
        try {
            if (AppUtil.isNetworkAvailable(this)) {
                RemoteDataSyncService.startServerDataSync(this);
            } else {
                syncFailedNoInternet = true;
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                if (isActivityVisible && waitingForSyncFinish) {
                    binding.waitingGroup.setVisibility(View.GONE);
                    binding.errorGroup.setVisibility(View.VISIBLE);
                    binding.nextButton.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){AppUtil.logException(e);}
    }

    /**
     * Setting the field to null lets the null check in onDestroy skip a timer that has already
     * been cancelled.
     */
    private void cancelOverallTimer(){
        try {
            if (timer != null) {
                timer.cancel();
            }
            timer = null;
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }
}
