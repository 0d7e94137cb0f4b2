/*
 * Lets the user pick an app language through LanguageFragment. When the floating button is tapped,
 * it keeps the messaging topic subscription in step with that language before leaving the screen.
 * The two static starters set the WITH_RESULT extra, which the button handler reads to choose
 * between returning a result and opening the home screen. The button reads the chosen language
 * from PreferenceManager, not from the fragment.
 */
package com.evroza.postermaker.ui.view.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.messaging.FirebaseMessaging;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.ui.view.Intro.LanguageFragment;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;
import com.evroza.postermaker.ui.view.Startup.StartupConfigurationsActivity;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import org.apache.commons.lang3.StringUtils;

public class LanguageChangeActivity extends AppCompatActivity {


    /**
     * Value passed to setResult; it equals Activity.RESULT_FIRST_USER.
     */
    public static final int RESULT_CODE = 1;
    public static final String WITH_RESULT = "withResult";
    PreferenceManager preferenceManager;

    public static void startLanguageChangeActivity(Context fromContext) {
        Intent intent = new Intent(fromContext, LanguageChangeActivity.class);
        intent.putExtra(WITH_RESULT, false);
        fromContext.startActivity(intent);
    }

    /**
     * Only this entry sets WITH_RESULT to true, and the caller receives RESULT_CODE through
     * onActivityResult.
     */
    public static void startLanguageChangeActivityWithResult(Activity fromActivity, int requestCode) {
        Intent intent = new Intent(fromActivity, LanguageChangeActivity.class);
        intent.putExtra(WITH_RESULT, true);
        fromActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_change);

        try {
            MyApplication application = (MyApplication) getApplication();
            // Firebase is initialised when either the analytics or the remote config handle is
            // still null.
            if (application.getFirebaseAnalytics() == null || application.getFirebaseRemoteConfig() == null) {
                application.initFirebase();
            }
            preferenceManager = application.getPreferenceManager();

            FloatingActionButton fab = findViewById(R.id.fab);
            fab.setOnClickListener((v) -> {
                try {
                    if (preferenceManager != null) {
                        String language = preferenceManager.getLanguage();
                        // A null or empty language skips all topic work. Navigation below still
                        // runs, because it sits outside this try.
                        if (StringUtils.isNotEmpty(language)) {
                            String languageSubscribed = preferenceManager.getLanguageSubscribed();
                            // The old topic is dropped only when a previous subscription exists
                            // and differs. For example, stored "en" and chosen "hi" leave
                            // "lang-en" and join "lang-hi". Choosing the same language again only
                            // re-subscribes to the same topic.
                            if (StringUtils.isNotEmpty(languageSubscribed) && !StringUtils.equals(language, languageSubscribed)) {
                                // User has changed language, so unsubscribe from old language group
                                FirebaseMessaging.getInstance().unsubscribeFromTopic("lang-" + languageSubscribed)
                                        .addOnCompleteListener(task -> Log.d("Topic", "Unsubscribed to lang" + languageSubscribed));
                            }
                            // Subscribe to new language group
                            FirebaseMessaging.getInstance().subscribeToTopic("lang-" + language)
                                    .addOnCompleteListener(task -> Log.d("Topic", "Subscribed to lang" + language));
                            // Save it as new subscription
                            preferenceManager.setLanguageSubscribed(language);
                        }
                    }
                } catch (Exception e) {
                    AppUtil.logException(e);
                }

                // Launched through the with-result entry and online, the result goes back to the
                // caller, which opens StartupConfigurationsActivity. Every other case goes home.
                if (getIntent().getBooleanExtra(WITH_RESULT, false) && AppUtil.isNetworkAvailable(LanguageChangeActivity.this)) {
                    setResult(RESULT_CODE);
                    finish();
                } else {
                    startActivity(new Intent(LanguageChangeActivity.this, RedesignHomeActivity.class));
                }
            });

            // Replace puts a fresh LanguageFragment in the holder each time onCreate runs,
            // including when the activity is recreated.
            getSupportFragmentManager().beginTransaction().replace(R.id.languageFragmentHolder, new LanguageFragment()).commit();
        } catch (Exception ignored) {
            AppUtil.logException(ignored);
        }
    }
}
