/*
 * Keeps a persisted set of module names under one key in a SharedPreferences file;
 * SplitInstallManagerImpl reads and writes it. getModulesToUninstall reads the set,
 * clearModulesToUninstall empties it and removeModules drops the given names. Every access locks
 * on the class object rather than the instance, so separate stores built for the same Context
 * still serialize their reads and writes.
 */
package splitinstall;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class EmulatedModuleStore {
    private final Context context;

    public EmulatedModuleStore(Context context) {
        this.context = context;
    }

    private final SharedPreferences getPrefs() {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        return this.context.getSharedPreferences("playcore_split_install_internal", 0);
    }

    public final Set getModulesToUninstall() {
        Set set;
        synchronized (EmulatedModuleStore.class) {
            try {
                // A missing key yields the empty default, and any exception also gives an empty
                // set, so callers never receive null.
                Set stored = getPrefs().getStringSet("modules_to_uninstall_if_emulated", new HashSet());
                if (stored == null) {
                    stored = new HashSet();
                }
                set = stored;
            } catch (Exception e) {
                set = new HashSet();
            }
        }
        return set;
    }

    public final void clearModulesToUninstall() {
        synchronized (EmulatedModuleStore.class) {
            getPrefs().edit().putStringSet("modules_to_uninstall_if_emulated", new HashSet()).apply();
        }
    }

    /**
     * Example: with {a, b} stored, collection [b] writes {a}, while collection [c] matches nothing
     * and writes nothing. The nested getModulesToUninstall call reenters the same monitor, which
     * Java allows.
     */
    final void removeModules(Collection collection) {
        synchronized (EmulatedModuleStore.class) {
            Set<String> modulesToUninstall = getModulesToUninstall();
            boolean changed = false;
            HashSet hashSet = new HashSet();
            for (String module : modulesToUninstall) {
                if (collection.contains(module)) {
                    changed = true;
                } else {
                    hashSet.add(module);
                }
            }
            if (changed) {
                try {
                    getPrefs().edit().putStringSet("modules_to_uninstall_if_emulated", hashSet).apply();
                } catch (Exception e) {
                }
            }
        }
    }
}
