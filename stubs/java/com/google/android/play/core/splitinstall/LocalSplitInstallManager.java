/*
 * Answers the Play library's split-install calls on the device alone: startInstall, cancelInstall,
 * the listener calls and getInstalledModules do work, while the other calls fail, answer false or
 * report no languages.
 */
package com.google.android.play.core.splitinstall;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.evroza.postermaker.videogenerate.FFMpegEngine;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Play Store's delivery of dynamic feature modules (what the served
 * SplitInstallManagerFactory.create talks to; with no Play Store it answers PLAY_STORE_NOT_FOUND).
 * It installs a module on this machine: the app's one module, "videogenerate", is here when the
 * engine it carries is (Debian's ffmpeg, see FFMpegEngine); startInstall then reports PENDING,
 * DOWNLOADING, DOWNLOADED, INSTALLING and INSTALLED (bytes: the engine's size) to the registered
 * listeners on the main thread and remembers the module as installed (shared preferences). A module
 * that is not here fails with MODULE_UNAVAILABLE. create gives one manager per app.
 */
public final class LocalSplitInstallManager implements SplitInstallManager {
    private static final String MODULE_VIDEO = "videogenerate";
    private static LocalSplitInstallManager instance;
    private final Context app;
    private final SharedPreferences installed;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<SplitInstallStateUpdatedListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<Integer> cancelled = Collections.synchronizedSet(new HashSet<>());
    private int lastSessionId;

    private LocalSplitInstallManager(Context app) {
        this.app = app;
        installed = app.getSharedPreferences("local_split_install", Context.MODE_PRIVATE);
    }

    public static synchronized SplitInstallManager create(Context context) {
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new LocalSplitInstallManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Unlike the Play Store, which may stop a session to ask the user to confirm or fail partway,
     * this install never does either once every module is found; it posts the five states with
     * bytes 0 and then the total.
     */
    @Override
    public Task<Integer> startInstall(SplitInstallRequest request) {
        List<String> modules = request.getModuleNames();
        long total = 0;
        for (String module : modules) {
            File content = MODULE_VIDEO.equals(module) ? FFMpegEngine.program() : null;
            if (content == null) {
                return Tasks.forException(new SplitInstallException(SplitInstallErrorCode.MODULE_UNAVAILABLE));
            }
            total += content.length();
        }
        int sessionId = ++lastSessionId;
        report(sessionId, new ArrayList<>(modules), total, SplitInstallSessionStatus.PENDING);
        return Tasks.forResult(sessionId);
    }

    /** Posts the state, then the next one, until INSTALLED or a cancel. */
    private void report(int sessionId, List<String> modules, long total, int status) {
        main.post(() -> {
            if (cancelled.contains(sessionId)) {
                return;
            }
            if (status == SplitInstallSessionStatus.INSTALLED) {
                Set<String> modulesNow = new HashSet<>(getInstalledModules());
                modulesNow.addAll(modules);
                installed.edit().putStringSet("modules", modulesNow).apply();
            }
            long bytes = status == SplitInstallSessionStatus.PENDING ? 0 : total;
            SplitInstallSessionState state = SplitInstallSessionState.create(sessionId, status,
                    SplitInstallErrorCode.NO_ERROR, bytes, total, modules, new ArrayList<>());
            for (SplitInstallStateUpdatedListener listener : listeners) {
                listener.onStateUpdate(state);
            }
            if (status < SplitInstallSessionStatus.INSTALLED) {   // PENDING 1 ... INSTALLED 5
                report(sessionId, modules, total, status + 1);
            }
        });
    }

    @Override
    public Task<Void> cancelInstall(int sessionId) {
        cancelled.add(sessionId);
        SplitInstallSessionState state = SplitInstallSessionState.create(sessionId,
                SplitInstallSessionStatus.CANCELED, SplitInstallErrorCode.NO_ERROR, 0, 0, new ArrayList<>(), new ArrayList<>());
        main.post(() -> {
            for (SplitInstallStateUpdatedListener listener : listeners) {
                listener.onStateUpdate(state);
            }
        });
        return Tasks.forResult(null);
    }

    @Override
    public Set<String> getInstalledModules() {
        return new HashSet<>(installed.getStringSet("modules", Collections.emptySet()));
    }

    /**
     * This is always empty here, whereas the Play library lists the language splits that are
     * installed.
     */
    @Override
    public Set<String> getInstalledLanguages() {
        return Collections.emptySet();
    }

    @Override
    public void registerListener(SplitInstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(SplitInstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void zza(SplitInstallStateUpdatedListener listener) {
        registerListener(listener);
    }

    @Override
    public void zzb(SplitInstallStateUpdatedListener listener) {
        unregisterListener(listener);
    }

    /** No install here asks the user to confirm. */
    @Override
    public boolean startConfirmationDialogForResult(SplitInstallSessionState state, Activity activity, int requestCode) {
        return false;
    }

    @Override
    public boolean startConfirmationDialogForResult(SplitInstallSessionState state, ActivityResultLauncher<IntentSenderRequest> launcher) {
        return false;
    }

    @Override
    public boolean startConfirmationDialogForResult(SplitInstallSessionState state, IntentSenderForResultStarter starter, int requestCode) {
        return false;
    }

    // Not used by the app: deferred installs, language splits and session queries.

    @Override
    public Task<Void> deferredInstall(List<String> modules) {
        return unavailable();
    }

    @Override
    public Task<Void> deferredUninstall(List<String> modules) {
        return unavailable();
    }

    @Override
    public Task<Void> deferredLanguageInstall(List<Locale> languages) {
        return unavailable();
    }

    @Override
    public Task<Void> deferredLanguageUninstall(List<Locale> languages) {
        return unavailable();
    }

    @Override
    public Task<SplitInstallSessionState> getSessionState(int sessionId) {
        return unavailable();
    }

    @Override
    public Task<List<SplitInstallSessionState>> getSessionStates() {
        return unavailable();
    }

    /**
     * The library carries out deferred installs and session queries; here each of those calls
     * fails with API_NOT_AVAILABLE.
     */
    private static <T> Task<T> unavailable() {
        return Tasks.forException(new SplitInstallException(SplitInstallErrorCode.API_NOT_AVAILABLE));
    }
}
