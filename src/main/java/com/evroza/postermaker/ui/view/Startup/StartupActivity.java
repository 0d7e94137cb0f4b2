/*
 * Startup screen that runs StartupTask in the background, then may wait for a remote data sync,
 * checks for a blocked device and a forced update, gathers ad consent and starts ads, and finally
 * opens the home, configuration or language-picker screen. Control passes from onTaskCompleted to
 * afterTaskCompleted, then afterRemoteFetch, then startAdInit or the consent callback, and ends in
 * afterAdInitialize, which does the navigation. All steps share the activityStopped and
 * activityPaused flags. A sync result that arrives while stopped is parked in remoteFetchPending
 * and replayed in onResume, and navigation while paused or stopped is replaced by a Next button.
 * The flags waitForConsentCall, waitingForConsentFinish and adAlreadyInitialized make navigation
 * wait for the consent callback while consent is being gathered.
 */
package com.evroza.postermaker.ui.view.Startup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.service.RemoteDataSyncService;
import com.evroza.postermaker.ui.view.Home.DeviceBlockedDialog;
import com.evroza.postermaker.ui.view.Home.UpdateDialog;
import com.evroza.postermaker.ui.view.Image.ui.imagechoose.BackgroundTaskListener;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;
import com.evroza.postermaker.ui.view.common.LanguageChangeActivity;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.LocaleUtil;
import com.evroza.postermaker.util.MyAdUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.Set;
import org.apache.commons.lang3.StringUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class StartupActivity extends AppCompatActivity implements BackgroundTaskListener, DeviceBlockedDialog.DeviceBlockedDialogListener {
    /**
     * Request code passed to the language picker and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE = 100;
    /**
     * Taken from the task's Boolean result; true means a language is stored, which selects the
     * sync path and, later, the home or forced-configuration route.
     */
    boolean isLanguageSet;
    boolean isFirstTime;
    boolean isFromNotification;
    String category;
    /**
     * Only read from a notification bundle that also has a category; otherwise it stays null and
     * is still passed to the home screen as an extra.
     */
    String needSyncVersion;

    private StartupTask task;
    private boolean activityStopped;
    private boolean activityPaused;
    private boolean adAlreadyInitialized;
    /**
     * True from the start of gatherConsent until its callback runs; while true, afterAdInitialize
     * defers navigation instead of leaving the screen.
     */
    private boolean waitForConsentCall;
    /**
     * Records that afterAdInitialize deferred during the consent window, so the consent callback
     * knows it must call it again.
     */
    private boolean waitingForConsentFinish;
    private BroadcastReceiver remoteSyncReceiver;
    private CountDownTimer timer;
    /**
     * Set when the sync broadcast or the timeout fires while the activity is stopped; onResume
     * clears it and runs afterRemoteFetch.
     */
    private boolean remoteFetchPending;
    /**
     * Set once the task has delivered a result, so that onStart does not restart a task that was
     * cancelled after it had already finished.
     */
    private boolean taskFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppUtil.addFirebaseLog(TAG, "onCreate: ");
        setContentView(R.layout.activity_startup);
        try {
            AppUtil.addFirebaseLog(TAG, "onCreate: After layout");
            isFromNotification = false;
            category = "";
            // The cast requires the application class to be MyApplication; any other class throws,
            // and the outer catch only logs it.
            MyApplication myApp = (MyApplication) getApplicationContext();
            isFirstTime = myApp.getPreferenceManager().isFirstTime();
            try {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    // Launched from a push notification
                    if (bundle.containsKey("google.delivered_priority")) {
                        myApp.isFromNotification = true;
                        isFromNotification = true;
                        // Every extra in the notification bundle is logged together with its
                        // value.
                        Set<String> strings = bundle.keySet();
                        for (String string : strings) {
                            Log.d("Bundle Data: ", string + ":" + bundle.get(string));
                        }
                        if (bundle.containsKey("category")) {
                            category = bundle.getString("category");
                            // needSyncVersion is read only together with a category, so a
                            // notification without a category leaves it null.
                            needSyncVersion = bundle.getString("needSyncVersion");
                        }

                        if (bundle.containsKey("trackId")) {
                            MyApplication.notificationTrackId = bundle.getString("trackId");
                        }
                    }
                }
            } catch (Exception e) {
                AppUtil.logException(e);
            }
            // Fires when the sync service broadcasts completion. Cancelling the timer first keeps
            // the 2-second timeout from also calling afterRemoteFetch.
            remoteSyncReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Log.d(TAG, "Remote onReceive: ");
                    try {
                        if (timer != null)
                            timer.cancel();
                    } catch (Exception e) {
                        AppUtil.logException(e);
                    }
                    // A result that arrives while stopped is not acted on; onResume replays it
                    // through remoteFetchPending.
                    if (activityStopped) {
                        remoteFetchPending = true;
                        return;
                    }

                    afterRemoteFetch();
                }
            };
            // Registered before the task runs, and so before afterTaskCompleted starts the sync,
            // so an early completion broadcast is not lost.
            LocalBroadcastManager.getInstance(StartupActivity.this).registerReceiver(remoteSyncReceiver, new IntentFilter("com.evroza.postermaker.data.service.action.REMOTE_DATA_SYNC_BROADCAST_ACTION"));
            // The task receives this activity both as its context and, because it implements
            // BackgroundTaskListener, as the listener for its result.
            task = new StartupTask(this);
            task.execute();
            Log.d(TAG, "onCreate: End");
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Final navigation step, always run on the UI thread, because it is also called from the ad
     * SDK and consent callbacks. It does nothing but record waitingForConsentFinish while consent
     * is pending, and the consent callback calls it again. While paused or stopped it shows a Next
     * button that retries this method instead of starting an activity.
     */
    private void afterAdInitialize() {
        try {
            Log.d(TAG, "afterAdInitialize: ");
            runOnUiThread(() -> {
                try {
                    if (waitForConsentCall) {
                        AppUtil.addFirebaseLog(TAG, "afterAdInitialize: Waiting for consent finish");
                        waitingForConsentFinish = true;
                        AppUtil.trackEvent(StartupActivity.this, "WaitForConsent", "WaitForConsent", "");
                    } else {
                        waitingForConsentFinish = false;

                        if (activityStopped || activityPaused) {
                            Log.d(TAG, "afterAdInitialize: Activity Paused. Showing next button");
                            Button nextButton = findViewById(R.id.nextButton);
                            if (nextButton != null) {
                                nextButton.setVisibility(View.VISIBLE);
                                nextButton.setOnClickListener(v -> {
                                    afterAdInitialize();
                                });
                            }
                            findViewById(R.id.progressBar).setVisibility(View.GONE);
                        } else {
                            MyApplication myApplication = (MyApplication) getApplicationContext();
                            Intent intent = null;
                            // Routing: a language is set and the stored version code is at or
                            // below 9000, which forces the configuration screen; a language is set
                            // with a higher code, which opens home with the notification extras;
                            // the task result was not true but a language is stored, which opens
                            // configuration; anything else opens the language picker for a result.
                            // For example, if the task failed and returned null but "en" is
                            // stored, the configuration screen opens.
                            if (isLanguageSet) {
                                if (myApplication.getPreferenceManager().getVersionCode() <= 9000) {
                                    Intent configIntent = new Intent(StartupActivity.this, StartupConfigurationsActivity.class);
                                    configIntent.putExtra("force", true);
                                    startActivity(configIntent);
                                } else {
                                    // The stored locale is applied to resources before the home
                                    // screen is started.
                                    LocaleUtil.updateResource(this);
                                    intent = new Intent(StartupActivity.this, RedesignHomeActivity.class);
                                    intent.putExtra("fromNotification", isFromNotification);
                                    intent.putExtra("category", category);
                                    intent.putExtra("needSyncVersion", needSyncVersion);
                                }
                            } else if (StringUtils.isNotEmpty(myApplication.getPreferenceManager().getLanguage())) {
                                startActivity(new Intent(StartupActivity.this, StartupConfigurationsActivity.class));
                            } else {
                                LanguageChangeActivity.startLanguageChangeActivityWithResult(StartupActivity.this, REQUEST_CODE);
                            }
                            // Only the home branch leaves an intent here; the other branches have
                            // already started their screen.
                            if (intent != null)
                                startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    AppUtil.logException(e);
                }
            });


        } catch (Exception e) {
            AppUtil.logException(e);
        }

    }

    /**
     * Checks run in order: the device-blocked dialog for a non-premium blocked device once the
     * warning time is up, then the forced-update dialog. Either dialog returns without navigating,
     * and removedDeviceBlock reruns this method. Ads are considered only when the device is
     * online, not premium, not blocked, remote show_ad is true and RAM is above 2500; every other
     * case goes straight to afterAdInitialize.
     */
    private void afterRemoteFetch() {
        try {

            Log.d(TAG, "afterRemoteFetch: ");
            MyApplication application = (MyApplication) getApplicationContext();
            PreferenceManager manager = application.getPreferenceManager();
            if (!activityStopped && !manager.isPremium() && manager.isDeviceBlocked() && MyApplication.blockedWarningTimeup) {
                DeviceBlockedDialog.showDialog(getSupportFragmentManager());
                return;
            }
            if (!activityStopped && !manager.isDeviceBlocked()) {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                int versionCode = packageInfo.versionCode;
                long latestVersion = AppUtil.getRemoteLongValue(StartupActivity.this, "latest_version");
                // Example: with latest_version 120, installed 115 and force_latest_version true,
                // the update dialog is shown. A latest_version of 0 or less never forces an
                // update.
                if (latestVersion > 0 && latestVersion > versionCode && AppUtil.getRemoteBooleanValue(StartupActivity.this, "force_latest_version")) {
                    UpdateDialog.showDialog(getSupportFragmentManager());
                    return;
                }
            }
            // getDeviceRam holds megabytes, as StartupTask stores them; a 2048 MB device counts as
            // low RAM and skips ads.
            boolean isLowRam = manager.getDeviceRam() <= 2500;
            if (AppUtil.isNetworkAvailable(this) && !manager.isPremium() && !manager.isDeviceBlocked() && AppUtil.getRemoteBooleanValue(this, "show_ad") && !isLowRam) {
                try {
                    boolean askConsent = AppUtil.getRemoteBooleanValue(this, "ad_ask_consent");
                    if (askConsent) {
                        MyAdUtil util = application.getMyAdUtil();
                        AppUtil.addFirebaseLog(TAG, "onPostCreate: NeedToAskConstent");
                        // Set before gatherConsent so that an afterAdInitialize reached in the
                        // meantime waits for this callback.
                        waitForConsentCall = true;
                        // The callback clears the wait flag. If ads were already started, it
                        // reruns afterAdInitialize only if that call had deferred; otherwise it
                        // starts ads when consent now allows requests and navigates without ads
                        // when it does not.
                        util.gatherConsent(this, consentError -> {
                            try {


                                AppUtil.addFirebaseLog(TAG, "gatherConsent: GatherConsentComplete");
                                if (consentError != null)
                                    Log.w(TAG, String.format("aftergatherconsent %s: %s", consentError.getErrorCode(), consentError.getMessage()));

                                waitForConsentCall = false;

                                if (adAlreadyInitialized) {
                                    if (waitingForConsentFinish) {
                                        AppUtil.addFirebaseLog(TAG, "gatherConsent: waitingforconsent - calling afterad");
                                        afterAdInitialize();
                                    }
                                } else {
                                    if (util.canRequestAds()) {
                                        startAdInit();
                                    } else {
                                        afterAdInitialize();
                                    }
                                }
                            } catch (Exception e) {
                                AppUtil.logException(e);
                            }

                        });
                        // When earlier consent already allows ad requests, ads start at once
                        // alongside the consent flow, and navigation still waits for the callback.
                        if (util.canRequestAds()) {
                            AppUtil.addFirebaseLog(TAG, "onPostCreate: CanRequestAdsAlready");
                            startAdInit();
                        } else {
                            AppUtil.addFirebaseLog(TAG, "onPostCreate: CannotRequestAdsAlready");
                        }
                    } else
                        startAdInit();

                } catch (Exception e) {
                    // Any failure on the ad path falls through to navigation, so startup does not
                    // stop here.
                    AppUtil.logException(e);
                    afterAdInitialize();
                }
            } else {
                Log.d(TAG, "onTaskCompleted: Skipped Ad");
                afterAdInitialize();
            }

        } catch (Exception e) {
            AppUtil.logException(e);
            afterAdInitialize();
        }

    }

    /**
     * Reached only when a language is set. When online, it starts the sync service and a 2000 ms
     * timer with 1000 ms ticks that do nothing. Whichever comes first, the broadcast or the
     * timeout, continues to afterRemoteFetch. When offline it continues at once.
     */
    private void afterTaskCompleted() {
        Log.d(TAG, "afterTaskCompleted: ");
        if (AppUtil.isNetworkAvailable(StartupActivity.this)) {
            RemoteDataSyncService.startServerDataSync(StartupActivity.this);
            timer = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    Log.d(TAG, "onFinish: Timeout before remote sync");
                    // On timeout the receiver is removed, so a late sync broadcast cannot run
                    // afterRemoteFetch a second time.
                    unregisterRemoteSyncReceivers();
                    if (activityStopped) {
                        remoteFetchPending = true;
                        return;
                    }
                    afterRemoteFetch();
                }
            };
            timer.start();
        } else
            afterRemoteFetch();

    }

    private void startAdInit() {
        try {
            // Set first so that a later consent callback does not start ads again.
            adAlreadyInitialized = true;
            AppUtil.addFirebaseLog(TAG, "Start Ad init: ");
            boolean waitAdInit = AppUtil.getRemoteBooleanValue(StartupActivity.this, "wait_ad_init");
            // With remote wait_ad_init true, navigation waits for the MobileAds completion
            // callback; otherwise initialization continues in the background and navigation
            // proceeds at once.
            if (waitAdInit) {
                AppUtil.addFirebaseLog(TAG, "onTaskCompleted: Will wait for init to complete");
                MyApplication.initWebViewDataDirectoryNew(StartupActivity.this);
                MobileAds.initialize(StartupActivity.this, initializationStatus -> {
                    AppUtil.addFirebaseLog(TAG, "onInitializationComplete: ");
                    afterAdInitialize();
                });
                AppUtil.addFirebaseLog(TAG, "End Ad init: ");
            } else {
                MyApplication.initWebViewDataDirectoryNew(StartupActivity.this);
                MobileAds.initialize(StartupActivity.this, initializationStatus -> {
                    AppUtil.addFirebaseLog(TAG, "onInitializationComplete: ");
                });
                AppUtil.addFirebaseLog(TAG, "End Ad init: ");
                afterAdInitialize();
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    private static final String TAG = "StartupActivity";

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
        // While set, afterAdInitialize shows the Next button instead of navigating.
        activityPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityPaused = false;
        // Replays a sync result or timeout that was deferred while the activity was stopped.
        if (remoteFetchPending) {
            remoteFetchPending = false;
            afterRemoteFetch();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityStopped = false;
        // A setup task cancelled by onStop before it finished is started again.
        if (task != null && task.isCancelled() && !taskFinished) {
            try {
                task = new StartupTask(this);
                task.execute();
            } catch (Exception e) {
                AppUtil.logException(e);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityStopped = true;
        Log.d("MyTag", "On Stop startup activity");
        try {
            if (task != null) {
                // A cancelled AsyncTask does not call onPostExecute, so taskFinished stays false
                // and onStart can start a fresh task.
                task.cancel(true);
            }
        } catch (Exception e) {

        }

    }

    @Override
    protected void onDestroy() {
        // The receiver is removed and the timer cancelled so that neither calls back into a
        // destroyed activity.
        unregisterRemoteSyncReceivers();
        try {
            if (timer != null)
                timer.cancel();

        } catch (Exception e) {
            AppUtil.logException(e);
        }
        super.onDestroy();
    }

    @Override
    public void displayProgress(int progress) {

    }

    @Override
    public void displayMessage(String message) {

    }

    @Override
    public void onTaskStart(Object data) {

    }

    /**
     * StartupTask delivers true, false or null. Null (failure, or the context was gone) is not a
     * Boolean, so it goes straight to navigation as false does. True takes the sync path.
     */
    @Override
    public void onTaskCompleted(Object data) {
        try {
            // Results that arrive while stopped are dropped, and taskFinished stays false, so
            // onStart may run the task again.
            if (activityStopped)
                return;
            taskFinished = true;
            if (data instanceof Boolean) {
                isLanguageSet = (Boolean) data;
                runOnUiThread(() -> {
                    if (isLanguageSet) {
                        afterTaskCompleted();
                    } else {
                        afterAdInitialize();
                    }
                });
            } else {
                afterAdInitialize();
            }
        } catch (Exception e) {
            Log.d("MyTag", "Error on task completed");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The language picker's RESULT_CODE leads to configuration when online and to home when
        // offline.
        if (requestCode == REQUEST_CODE && resultCode == LanguageChangeActivity.RESULT_CODE) {
            if (AppUtil.isNetworkAvailable(this)) {
                Intent intent = new Intent(this, StartupConfigurationsActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, RedesignHomeActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void removedDeviceBlock() {
        try {
            if (activityStopped)
                return;
            afterRemoteFetch();
        } catch (Exception e) {
            AppUtil.logException(e);
        }

    }

    @Override
    public void onCloseApp() {
        try {
            // Closes this activity and every activity below it in the same task.
            finishAffinity();
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Called from the sync timeout and from onDestroy; any exception during removal is logged
     * rather than thrown.
     */
    public void unregisterRemoteSyncReceivers() {
        try {
            if (remoteSyncReceiver != null) {
                LocalBroadcastManager.getInstance(StartupActivity.this).unregisterReceiver(remoteSyncReceiver);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }
}
