package com.evroza.postermaker.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language chosen in the preferences to the default Locale and to the context's
 * resources, so strings load in that language. Nothing changes while no language is stored.
 */
public class LocaleUtil {

    public static void updateResource(Context context) {
        updateResource(context, new PreferenceManager(context));
    }

    public static void updateResource(Context context, PreferenceManager preferenceManager) {
        String language = preferenceManager.getLanguage();
        if (language == null || language.isEmpty()) {
            return;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
