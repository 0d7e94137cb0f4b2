/*
 * Background startup work for StartupActivity: it starts app-level services, records first-version
 * data, sets analytics user properties, manages version and language push topics, stores device
 * details, schedules notifications, loads ad configuration and checks for blocked devices.
 * doInBackground returns true when a language is stored, false when none is, and null when the
 * context is gone or any step throws. onPostExecute passes that value to the listener on the main
 * thread.
 */
package com.evroza.postermaker.ui.view.Startup;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.service.ScheduleUtil;
import com.evroza.postermaker.ui.view.Image.ui.imagechoose.BackgroundTaskListener;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.lang.ref.WeakReference;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Set;
import org.apache.commons.lang3.StringUtils;

public class StartupTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * Held weakly so the running task does not keep the activity from being collected.
     */
    WeakReference<Context> contextWeakReference;
    BackgroundTaskListener listener;

    /**
     * The listener is set only when the context implements BackgroundTaskListener; otherwise the
     * result is not delivered to anyone.
     */
    public StartupTask(Context context) {
        contextWeakReference = new WeakReference(context);
        if (context instanceof BackgroundTaskListener)
            listener = (BackgroundTaskListener) context;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        Context context;
        try {

            Log.d(TAG, "doInBackground: Step 1");
            // Returns null, the failure result, when the activity has already been collected.
            if (contextWeakReference.get() == null)
                return null;
            context = contextWeakReference.get();
            PreferenceManager preferenceManager = new PreferenceManager(context);
            MyApplication myApp = (MyApplication) context.getApplicationContext();
            // App settings, Firebase, billing and the remote config update are set up before this
            // method reads remote values such as schedule_enabled.
            myApp.initAppLevelSettings();
            Log.d(TAG, "doInBackground: Step 1.1");
            myApp.initFirebase();
            Log.d(TAG, "doInBackground: Step 1.2");
            myApp.initBillingManager();
            myApp.updateFirebaseConfigDataStatic();

            Log.d(TAG, "doInBackground: Step 2");
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            int versionCode = packageInfo.versionCode;
            // 0 means no first version has been recorded yet. If a language is already stored, 23
            // and the package's first install time are recorded; otherwise the current version
            // code and now.
            if (preferenceManager.getFirstVersion() == 0) {
                if (StringUtils.isNotEmpty(preferenceManager.getLanguage())) {
                    preferenceManager.setFirstVersion(23);
                    preferenceManager.setFirstInstallTime(LocalDateTime.ofInstant(Instant.ofEpochMilli(packageInfo.firstInstallTime), ZoneId.systemDefault()));
                } else {
                    try {
                        preferenceManager.setFirstVersion(versionCode);
                        preferenceManager.setFirstInstallTime(LocalDateTime.now());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Report repackaged builds
            String requiredPackage = "splendid.postermaker.designer";
            // The package name is compared ignoring case; a mismatch only logs an analytics event
            // with the actual name, and startup goes on.
            if (!context.getPackageName().equalsIgnoreCase(requiredPackage))
                AppUtil.trackEvent(context, "Hacked", context.getPackageName(), "");
            Set<String> languages = AppUtil.getAllowedLanguages(context, preferenceManager, myApp);
            Log.d("AllowedLanguage", languages.toString());
            // With exactly one allowed language, for example {"en"}, that language is stored, so
            // the task returns true and the picker is skipped.
            if (languages.size() == 1)
                for (String lang : languages) {
                    preferenceManager.setLanguage(lang);
                }
            myApp.allowedLanguages = languages;

            Log.d(TAG, "doInBackground: Step 3");
            myApp.getFirebaseAnalytics().setUserProperty("premium", preferenceManager.isPremium() ? "Y" : "N");
            myApp.getFirebaseAnalytics().setUserProperty("user_os_version", String.valueOf(Build.VERSION.SDK_INT));
            myApp.getFirebaseAnalytics().setUserProperty("first_version", String.valueOf(preferenceManager.getFirstVersion()));
            // A stored value of 0 means no version topic yet. Example: subscribed 40 and now
            // running 41, so it leaves "version-40" and joins "version-41".
            if (preferenceManager.getVersionSubscribed() > 0 && preferenceManager.getVersionSubscribed() != versionCode) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("version-" + preferenceManager.getVersionSubscribed());
            }
            FirebaseMessaging.getInstance().subscribeToTopic("version-" + versionCode);
            preferenceManager.setVersionSubscribed(versionCode);
            try {
                Log.d(TAG, "doInBackground: Step 4");
                // Device properties are reported only once, guarded by the stored completion flag.
                boolean devicePropCompleted = preferenceManager.isDevicePropCompleted();
                try {

                    if (!devicePropCompleted) {
                        Log.d(TAG, "doInBackground: Set Device Details");
                        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                        am.getMemoryInfo(mi);

                        // RAM is rounded up to the nearest half gigabyte: 3.7 GB gives ceil(7.4) =
                        // 8, and 8 / 2 = 4.0.
                        double totalGB = Math.ceil(mi.totalMem / (1024.0 * 1024 * 1024) * 2.0) / 2.0;
                        myApp.getFirebaseAnalytics().setUserProperty("user_ram", String.valueOf(totalGB));

                        myApp.getFirebaseAnalytics().setUserProperty("user_model", Build.MODEL);
                        myApp.getFirebaseAnalytics().setUserProperty("user_hardware", Build.HARDWARE);
                        myApp.getFirebaseAnalytics().setUserProperty("user_manufacturer", Build.MANUFACTURER);
                        myApp.getFirebaseAnalytics().setUserProperty("user_device", Build.DEVICE);
                        ConfigurationInfo cinfo = am.getDeviceConfigurationInfo();
                        myApp.getFirebaseAnalytics().setUserProperty("user_gl_version", cinfo.getGlEsVersion());
                        preferenceManager.setDevicePropCompleted(true);
                    }
                    // Stored separately from the flag above, so devices that reported their
                    // properties earlier still get a value. For example, 4294967296 bytes become
                    // 4096 MB, the unit StartupActivity compares with 2500.
                    if (preferenceManager.getDeviceRam() <= 0) {
                        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                        am.getMemoryInfo(mi);
                        preferenceManager.setDeviceRam((int) (mi.totalMem / 1048576.0));

                    }
                } catch (Exception e) {
                    AppUtil.logException(e);
                }
            } catch (Exception e) {
                AppUtil.logException(e);
            }
            Log.d(TAG, "doInBackground: Step 5");
            boolean scheduleEnabled = AppUtil.getRemoteBooleanValue(context, "schedule_enabled");
            Log.d(TAG, "dataInit: " + preferenceManager.notificationScheduled() + "," + scheduleEnabled);
            if (scheduleEnabled) {
                // Notifications are scheduled when the remote flag is on and either the stored
                // version code is 0 or none has been scheduled yet.
                if (preferenceManager.getVersionCode() == 0 || !preferenceManager.notificationScheduled()) {
                    ScheduleUtil scheduleUtil = new ScheduleUtil(context);
                    scheduleUtil.scheduleNotifications();
                }
            }
            AppServerDataHandler data = AppServerDataHandler.getInstance(context);
            data.getAdConfigData();

            Log.d(TAG, "doInBackground: Step 6");
            AppUtil.checkForBlockedDevices(context);

            Log.d(TAG, "doInBackground: Step 7");
            String language = preferenceManager.getLanguage();
            myApp.getFirebaseAnalytics().setUserProperty("selected_language", language);
            if (StringUtils.isNotEmpty(language)) {
                String languageSubscribed = preferenceManager.getLanguageSubscribed();
                // Works like the version topic: the old language topic is left only when one was
                // recorded and it differs from the current language.
                if (StringUtils.isNotEmpty(languageSubscribed) && !StringUtils.equals(language, languageSubscribed)) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("lang-" + languageSubscribed).addOnCompleteListener(task -> {
                        Log.d("Topic", "Unsubscribed to lang" + languageSubscribed);
                    });
                }
                FirebaseMessaging.getInstance().subscribeToTopic("lang-" + language).addOnCompleteListener(task -> {
                    Log.d("Topic", "Subscribed to lang" + language);
                });
                preferenceManager.setLanguageSubscribed(language);
                Log.d(TAG, "doInBackground: Step 8");
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            AppUtil.logException(e);
        }
        // Reached only after a logged exception, so the listener receives null.
        return null;
    }

    private static final String TAG = "StartupTask";

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if (listener != null) {
            listener.onTaskCompleted(aBoolean);
        }

    }
}
