/*
 * Serves as the app's Application object. It starts Firebase, OneSignal push handlers and the
 * thread posters when the process starts, and holds settings shared across the app. Most
 * remote-driven values follow one pattern: getX returns the cached field and calls updateX only
 * while that field is null (or 0 for the memory threshold). updateX reads one Remote Config key
 * through AppUtil and parses it with Gson, so calling it directly refreshes the cache.
 * canWorkInApp combines the device RAM stored in preferences, two remote flags and live
 * ActivityManager memory figures to decide whether work may go on. Static fields hold process-wide
 * flags and settings.
 */
package com.evroza.postermaker;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evroza.postermaker.data.model.AdConfig;
import com.evroza.postermaker.data.model.AppLevelSettings;
import com.evroza.postermaker.data.model.SalePageConfig;
import com.evroza.postermaker.data.model.TemplateCategory;
import com.evroza.postermaker.util.AppConstants;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.BillingManager;
import com.evroza.postermaker.util.MyAdUtil;
import com.evroza.postermaker.util.MyNotificationOpenedHandler;
import com.evroza.postermaker.util.PreferenceManager;
import com.onesignal.OneSignal;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.LocalSplitInstallManager;
import com.techyourchance.threadposter.BackgroundThreadPoster;
import com.techyourchance.threadposter.UiThreadPoster;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Triple;

public class MyApplication extends MultiDexApplication implements Configuration.Provider {

    private static final String TAG = "MyApplication";
    public static String notificationTrackId;
    public static String screen;
    public static boolean isEventSyncRunning;
    public static boolean isRemoteSyncRunning;
    public static boolean isServerSyncRunning;
    public static boolean isStickerSyncRunning;
    /**
     * Static and shared by the whole process; initAppLevelSettings creates it only once, on its
     * first call.
     */
    public static AppLevelSettings appLevelSettings;
    /**
     * Starts true and is replaced by the "enable_firebase_log" remote flag when
     * updateFirebaseConfigDataStatic runs.
     */
    public static boolean ENABLE_FIREBASE_LOGGING = true;
    public static boolean blockedWarningTimeup;
    public BillingManager billingManager;
    public Set<String> allowedLanguages;
    public List<TemplateCategory> templateCategories;
    private List<TemplateCategory> homeTemplateCategories;
    /**
     * The three grouped maps are only read through getters that hand back a new empty HashMap
     * while a field is null.
     */
    public Map<String, TemplateCategory> groupedTemplates;
    public Map<String, TemplateCategory> homeGroupedTemplates;
    public Map<String, TemplateCategory> previewGroupedTemplates;

    public List<Integer> featuredTemplates;
    public List<String> premiumTemplates;
    private List<String> blockedDevices;
    public List<AdConfig> adConfigs;
    public BackgroundThreadPoster mBackgroundThreadPoster;
    public UiThreadPoster mUiThreadPoster;
    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    public boolean ratingDismissed;
    public boolean ratingCancelled = false;
    public boolean notifDialogCancelled = false;
    public Date editorOpenTime = null;
    public int textEffectAdapterPosition = 0;
    public boolean isFromNotification = false;
    public List<String> premiumTextEffects;
    private FirebaseAnalytics mFirebaseAnalytics;
    private PreferenceManager preferenceManager;
    private MyAdUtil myAdUtil;
    private SplitInstallManager splitInstallManager;
    private SalePageConfig salePageConfig;
    /**
     * 0 means "not loaded yet". getCustomMemoryThreshold reloads it while it is 0, so a remote
     * value of 0 is fetched again on every call and keeps the custom check in canWorkInApp
     * switched off.
     */
    private long customMemoryThreshold;

    /**
     * Fills a new MemoryInfo on each call, so callers get system memory figures as of that moment.
     */
    private ActivityManager.MemoryInfo getMemoryInfo() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);
        return mi;
    }

    /**
     * Scans the running processes for the entry whose pid equals this process's pid. Returns null
     * for a null context, for no match, or when any step throws (the catch also covers a null
     * process list).
     */
    public static String getProcessName(Context context) {
        if (context == null) {
            return null;
        }

        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == android.os.Process.myPid()) {

                    return processInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * From API 28, WebView needs a separate data directory in each process that uses it. Any
     * process whose name differs from the package name (the main process) gets its name as a
     * suffix. Null names are skipped because equals(null) is false and the null check then fails.
     */
    public static void initWebViewDataDirectory(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = getProcessName(context);
                if (!context.getPackageName().equals(processName) && processName != null) {
                    WebView.setDataDirectorySuffix(processName);
                    Log.d("Application", "Set Data directory"+processName);
                }
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Same rule as initWebViewDataDirectory, but takes the name from Application.getProcessName
     * (API 28+) instead of scanning processes. It also records each secondary process as a logged
     * exception.
     */
    public static void initWebViewDataDirectoryNew(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = Application.getProcessName();
                Log.d("MyApplication", "initWebViewDataDirectoryNew: Process Name:" + processName + "," + context.getPackageName());
                if (!context.getPackageName().equals(processName) && processName != null) {
                    WebView.setDataDirectorySuffix(processName);
                    Log.d("Application", "Set Data directory" + processName);
                    AppUtil.logException(new Exception("Different Process " + processName));
                }
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs after super.attachBaseContext so that code and resources of installed dynamic
        // feature modules are reachable from this application.
        SplitCompat.install(this);
    }

    // Result holds whether the app can run, the available memory and the threshold it was checked against
    public Triple canWorkInApp() {
        try {
            // preferenceManager is read through getPreferenceManager, which creates it if needed.
            boolean isLowRamDevice = getPreferenceManager().getDeviceRam() <= 2500;
            // && binds tighter than ||: checking runs when "enable_low_ram_message" is on for
            // every device, or when "enable_low_ram_message_2gb" is on for low-RAM ones. Otherwise
            // the method falls through to TRUE with null figures.
            if (AppUtil.getRemoteBooleanValue(this, "enable_low_ram_message")
                    || isLowRamDevice && AppUtil.getRemoteBooleanValue(this, "enable_low_ram_message_2gb")) {
                Log.d(TAG, "canWorkInApp: Start");
                ActivityManager.MemoryInfo memoryInfo = getMemoryInfo();
                Log.d(TAG, "canWorkInApp: " + memoryInfo.threshold);
                // The system's own lowMemory flag is checked first, and the result reports the
                // system threshold.
                if (memoryInfo.lowMemory) {
                    AppUtil.callGC();
                    return Triple.of(Boolean.FALSE, memoryInfo.availMem, memoryInfo.threshold);
                }
                // The custom threshold applies only when positive. Example: threshold 800000000
                // and availMem 600000000 returns (FALSE, 600000000, 800000000), after a GC
                // request.
                if (getCustomMemoryThreshold() > 0 && memoryInfo.availMem < getCustomMemoryThreshold()) {
                    AppUtil.callGC();
                    return Triple.of(Boolean.FALSE, memoryInfo.availMem, getCustomMemoryThreshold());
                }
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        // Also reached when any step above throws, so an error lets the app continue rather than
        // blocking it.
        return Triple.of(Boolean.TRUE, null, null);
    }

    /**
     * Empty only when reading memory info throws; the failure is logged first.
     */
    public Optional<Long> getAvailableRam() {
        try {
            return Optional.of(getMemoryInfo().availMem);
        } catch (Exception e) {
            AppUtil.logException(e);
            return Optional.empty();
        }
    }

    public MyAdUtil getMyAdUtil() {
        if (myAdUtil == null) {
            myAdUtil = MyAdUtil.getInstance(this, preferenceManager);
        }
        return myAdUtil;
    }

    public SplitInstallManager getSplitInstallManager() {
        if (splitInstallManager == null) {
            splitInstallManager = LocalSplitInstallManager.create(this);
        }
        return splitInstallManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase is initialized before anything else here uses it, including the Firebase log
        // call below.
        FirebaseApp.initializeApp(this);
        // OneSignal push: an opened notification marks the app as opened from a notification
        MyNotificationOpenedHandler notificationHandler = new MyNotificationOpenedHandler(this);
        OneSignal.startInit(this).setNotificationOpenedHandler(notificationHandler)
                .setNotificationReceivedHandler(notificationHandler).init();

        AppUtil.addFirebaseLog(TAG, "onCreate: ");

        // Lets compat widgets inflate vector drawables referenced from resources on older platform
        // versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Public fields: other components post background work through the first poster and hand
        // results back to the UI thread through the second.
        mBackgroundThreadPoster = new BackgroundThreadPoster();
        mUiThreadPoster = new UiThreadPoster();

        Log.d(TAG, "onCreate: End");
    }

    /**
     * WorkManager (NotificationAlarmReceiver's NotificationScheduleWorker) starts on first use with
     * this: the manifest has no start-up provider for it. The app runs in its package's process.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Marks the package's main process as WorkManager's default process, matching the process
        // the app runs in.
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }

    /**
     * Sets up analytics and Remote Config handles. Failures are logged and can leave either field
     * null, which the getters below retry.
     */
    public void initFirebase() {
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

            // 36000 seconds is 10 hours, the minimum gap between remote fetches; requests within
            // that window are served from cache.
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(36000)
                    .build();
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

            //set the default value
            mFirebaseRemoteConfig.setDefaultsAsync(AppConstants.getFirebaseConfigDefaults());
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Stays null while StringUtils.isNotEmpty rejects the remote string or parsing fails, so every call retries
     * the fetch.
     */
    public SalePageConfig getSalePageConfig() {
        if (salePageConfig == null) {
            updateSalePageConfig();
        }
        return salePageConfig;
    }

    public void updateSalePageConfig() {
        // A null or empty string, or a failed parse, leaves the previous salePageConfig in place.
        String jsonData = AppUtil.getRemoteStringValue(this, "sale_page_config_v3");
        try {
            if (StringUtils.isNotEmpty(jsonData)) {
                salePageConfig = new Gson().fromJson(jsonData, SalePageConfig.class);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Can return null when the remote value is empty, since Gson yields null for empty input.
     */
    public List<String> getPremiumTemplates() {
        if (premiumTemplates == null) {
            updatePremiumTemplates();
        }
        return premiumTemplates;
    }

    /**
     * An empty remote string sets premiumTemplates to null, so the getter retries on its next
     * call. A parse exception keeps the old list.
     */
    public void updatePremiumTemplates() {
        String remotePremiumTemplates = AppUtil.getRemoteStringValue(this, "premium_templates");
        try {
            // The anonymous TypeToken subclass keeps the generic List<String> type at runtime so
            // Gson knows the element type.
            Type founderListType = new TypeToken<List<String>>() {
            }.getType();
            premiumTemplates = new Gson().fromJson(remotePremiumTemplates, founderListType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<String> getPremiumTextEffects() {
        if (premiumTextEffects == null) {
            updatePremiumTextEffects();
        }
        // Unlike getPremiumTemplates, callers get an empty list instead of null when nothing could
        // be loaded.
        return premiumTextEffects == null ? new ArrayList<>() : premiumTextEffects;
    }

    public void updatePremiumTextEffects() {
        String remotePremiumTemplates = AppUtil.getRemoteStringValue(this, "premium_texteffects");
        try {
            Type founderListType = new TypeToken<List<String>>() {
            }.getType();
            premiumTextEffects = new Gson().fromJson(remotePremiumTemplates, founderListType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<Integer> getFeaturedTemplates() {
        if (featuredTemplates == null) {
            updateFeaturedTemplates();
        }
        return featuredTemplates;
    }

    /**
     * Elements must be JSON numbers that fit Integer. Any other element makes the parse throw,
     * which is printed and leaves the previous list.
     */
    public void updateFeaturedTemplates() {
        String remoteFeaturedTemplates = AppUtil.getRemoteStringValue(this, "featured_templates_new");

        try {
            Type listType = new TypeToken<List<Integer>>() {
            }.getType();
            featuredTemplates = new Gson().fromJson(remoteFeaturedTemplates, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<AdConfig> getAdConfigs() {
        if (adConfigs == null) {
            updateAdConfigs();
        }
        return adConfigs;
    }

    /**
     * Same load-and-cache rule as the other lists, here reading "pro_ad_configs_v2" into AdConfig
     * objects.
     */
    public void updateAdConfigs() {
        String AdConfigsStr = AppUtil.getRemoteStringValue(this, "pro_ad_configs_v2");
        try {
            Type listType = new TypeToken<List<AdConfig>>() {
            }.getType();
            adConfigs = new Gson().fromJson(AdConfigsStr, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<String> getBlockedDevices() {
        if (blockedDevices == null) {
            updateBlockedDevices();
        }
        return blockedDevices;
    }

    public void updateBlockedDevices() {
        String blockedDevicesJsonString = AppUtil.getRemoteStringValue(this, "device_blocked_models");
        try {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            // An empty remote value stores an empty list rather than null, so getBlockedDevices
            // stops re-reading the key afterwards.
            if (StringUtils.isNotEmpty(blockedDevicesJsonString)) {
                blockedDevices = new Gson().fromJson(blockedDevicesJsonString, listType);
            } else {
                blockedDevices = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getCustomMemoryThreshold() {
        if (customMemoryThreshold == 0) {
            updateCustomMemoryThreshold();
        }
        return customMemoryThreshold;
    }

    public void updateCustomMemoryThreshold() {
        try {
            // Replaces the cached threshold each time it is called; an exception leaves the old
            // value.
            customMemoryThreshold = AppUtil.getRemoteLongValue(this, "custom_threshold");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the PreferenceManager on first request and reuses the same instance afterwards.
     */
    public PreferenceManager getPreferenceManager() {

        if (preferenceManager == null) {
            preferenceManager = new PreferenceManager(this);
        }
        return preferenceManager;
    }

    public void updateFirebaseConfigDataStatic() {
        try {
            // Both values are static, so the remote flags take effect process-wide once this runs.
            ENABLE_FIREBASE_LOGGING = AppUtil.getRemoteBooleanValue(this, "enable_firebase_log");
            AppConstants.SKIP_MEMORY_CACHE = AppUtil.getRemoteBooleanValue(this, "image_skip_cache");
        } catch (Exception e) {
            AppUtil.logException(e);
        }

    }

    public Map<String, TemplateCategory> getGroupedTemplates() {
        // The empty map returned for a null field is not stored, so anything put into it is lost.
        return groupedTemplates == null ? new HashMap<>() : groupedTemplates;
    }

    public Map<String, TemplateCategory> getPreviewGroupedTemplates() {
        return previewGroupedTemplates == null ? new HashMap<>() : previewGroupedTemplates;
    }

    public Map<String, TemplateCategory> getHomeGroupedTemplates() {
        return homeGroupedTemplates == null ? new HashMap<>() : homeGroupedTemplates;
    }

    public List<TemplateCategory> getHomeTemplateCategories() {
        if (homeTemplateCategories == null) {
            updateHomeTemplateCategories();
        }
        return homeTemplateCategories;
    }

    /**
     * Home categories come from their own key, separate from template_categories_new, and live in
     * a separate cache.
     */
    public void updateHomeTemplateCategories() {
        String TemplateCategoriesStr = AppUtil.getRemoteStringValue(this, "home_template_categories_new");
        try {
            Type listType = new TypeToken<List<TemplateCategory>>() {
            }.getType();
            homeTemplateCategories = new Gson().fromJson(TemplateCategoriesStr, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<TemplateCategory> getTemplateCategories() {
        if (templateCategories == null) {
            updateTemplateCategories();
        }
        return templateCategories;
    }

    public void updateTemplateCategories() {
        String TemplateCategoriesStr = AppUtil.getRemoteStringValue(this, "template_categories_new");
        try {
            Type listType = new TypeToken<List<TemplateCategory>>() {
            }.getType();
            templateCategories = new Gson().fromJson(TemplateCategoriesStr, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls initFirebase on demand, so analytics can be fetched before any explicit init. It still
     * returns null if initialization failed.
     */
    public FirebaseAnalytics getFirebaseAnalytics() {
        try {
            if (mFirebaseAnalytics == null) {
                initFirebase();
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return mFirebaseAnalytics;
    }

    /**
     * Same on-demand rule as getFirebaseAnalytics. A successful initFirebase here also sets the
     * analytics field.
     */
    public FirebaseRemoteConfig getFirebaseRemoteConfig() {

        try {
            if (mFirebaseRemoteConfig == null) {
                initFirebase();
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return mFirebaseRemoteConfig;
    }

    /**
     * Only the first call builds the settings. The app name comes from the string resource and the
     * version from BuildConfig.VERSION_CODE (12300).
     */
    public void initAppLevelSettings() {
        if (appLevelSettings == null) {
            appLevelSettings = new AppLevelSettings();
            appLevelSettings.setAppName(getString(R.string.app_name));
            appLevelSettings.setAppVersion(BuildConfig.VERSION_CODE);
        }
    }

    public void initBillingManager() {
        Log.d(TAG, "initBillingManager: 1");
        PreferenceManager preferenceManager = getPreferenceManager();
        Log.d(TAG, "initBillingManager: 1.1");
        // The field is assigned before initialize starts, so callers can see a manager whose
        // billing setup has not finished.
        billingManager = new BillingManager(this, null, preferenceManager);
        Log.d(TAG, "initBillingManager: 2");
        // Every listener callback is empty, so this class takes no action on completion, fetch
        // errors, lost connection or client errors.
        billingManager.initialize(new BillingManager.BillingInitializeListener() {
            @Override
            public void onBillingInitCompleted() {

            }

            @Override
            public void onPurchaseFetchError() {

            }

            @Override
            public void onNoInternetConnection() {

            }

            @Override
            public void onBillingClientError() {

            }
        });

    }


}
