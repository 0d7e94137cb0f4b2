package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here), with
 * only the members the app calls. Nothing leaves the machine.
 *
 * Values: the defaults the app sets with setDefaultsAsync, overlaid by the values that
 * fetchAndActivate activates. Those come from the setting that stands for the console: the Java
 * system property {@value #VALUES_FILE_PROPERTY}, naming a properties file (UTF-8, key=value, the
 * remote-config keys of AppConstants.getFirebaseConfigDefaults()). A test or the start command
 * sets it, e.g. to point the URL keys at the local stand-in server. Without it nothing is
 * activated and the defaults stay.
 *
 * fetchAndActivate never throws: it returns a completed Task, true when the activated values
 * changed. When the named file can't be read, the Task fails, as the real one fails when its
 * server can't be reached, and the values activated before stay. Getters follow the real rules: a
 * key with no value reads as "", false or 0.
 */
public class FirebaseRemoteConfig {

    public static final String VALUES_FILE_PROPERTY = "firebase.remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private volatile Map<String, String> activated = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched = new HashMap<>();
        try {
            String file = System.getProperty(VALUES_FILE_PROPERTY);
            if (file != null && !file.isEmpty()) {
                Properties values = new Properties();
                try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
                    values.load(reader);
                }
                for (String key : values.stringPropertyNames()) {
                    fetched.put(key, values.getProperty(key));
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        boolean changed = !fetched.equals(activated);
        activated = fetched;
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        String value = activated.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return getString(key).trim().toLowerCase().matches("1|true|t|yes|y|on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
