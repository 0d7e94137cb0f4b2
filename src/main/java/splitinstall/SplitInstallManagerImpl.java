/*
 * Standard SplitInstallManager. It answers installed-module queries from InstalledSplitsCatalog,
 * sends installs and session queries to SplitInstallService, and tracks pending uninstalls in
 * EmulatedModuleStore. startInstall decides whether a request is already met locally or must go to
 * the service, and each path to the service first clears the requested modules from the store.
 * Listener changes go to SplitInstallListenerRegistry under this object's monitor.
 */
package splitinstall;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import intents.IntentSenderStarter;
import internal.StageTracker;
import tasks.PendingResult;
import tasks.PendingResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class SplitInstallManagerImpl implements SplitInstallManager {
    private final EmulatedModuleStore emulatedStore;
    private final SplitInstallListenerRegistry listenerRegistry;
    private final InstalledSplitsCatalog moduleCatalog;
    /**
     * Bound to the main looper, so the already-installed notification runs on the main thread
     * wherever startInstall is called.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SplitInstallService service;

    SplitInstallManagerImpl(SplitInstallService service, SplitInstallListenerRegistry listenerRegistry, InstalledSplitsCatalog moduleCatalog, EmulatedModuleStore emulatedModuleStore) {
        this.service = service;
        this.listenerRegistry = listenerRegistry;
        this.moduleCatalog = moduleCatalog;
        this.emulatedStore = emulatedModuleStore;
    }

    static SplitInstallListenerRegistry getListenerRegistry(SplitInstallManagerImpl splitInstallManagerImpl) {
        return splitInstallManagerImpl.listenerRegistry;
    }

    /**
     * Example: [Locale("fr", "CA"), Locale.ENGLISH] becomes ["fr-CA", "en"], sized up front and
     * kept in input order.
     */
    private static List convertToLanguageTags(List list) {
        ArrayList arrayList = new ArrayList(list.size());
        for (Locale locale : (List<Locale>) list) {
            arrayList.add(locale.toLanguageTag());
        }
        return arrayList;
    }

    @Override
    public final Set getInstalledModules() {
        return this.moduleCatalog.installedModules();
    }

    @Override
    public final PendingResult startInstall(SplitInstallRequest splitInstallRequest) {
        // Stage 1 is marked on entry; the tracker is then passed to service.startInstall, and
        // StartInstallTask marks stage 2 before the remote call.
        StageTracker stageTracker = new StageTracker();
        stageTracker.markStage(1);
        splitInstallRequest.getLanguages().isEmpty();
        List languages = splitInstallRequest.getLanguages();
        // Languages are compared by bare language code, so fr-CA counts as installed when fr is,
        // and a null from installedLanguages skips this check. Example: requested [fr-CA] with
        // installed {en} goes straight to the service and bypasses the already-installed check.
        if (!languages.isEmpty()) {
            Set installedLanguages = this.moduleCatalog.installedLanguages();
            if (installedLanguages != null) {
                HashSet hashSet = new HashSet();
                for (Locale locale : (List<Locale>) languages) {
                    hashSet.add(locale.getLanguage());
                }
                if (!installedLanguages.containsAll(hashSet)) {
                    this.emulatedStore.removeModules(splitInstallRequest.getModuleNames());
                    return this.service.startInstall(splitInstallRequest.getModuleNames(), convertToLanguageTags(splitInstallRequest.getLanguages()), stageTracker);
                }
            }
        }
        // The request is served locally only when every requested module is installed and none is
        // pending uninstall. Example: installed {a, b}, pending {} and request [a] posts the
        // notifier and returns a result of 0, while pending {a} falls through to the service.
        if (this.moduleCatalog.installedModules().containsAll(splitInstallRequest.getModuleNames()) && Collections.disjoint(splitInstallRequest.getModuleNames(), this.emulatedStore.getModulesToUninstall())) {
            this.mainHandler.post(new InstalledModulesNotifier(this, splitInstallRequest));
            return PendingResults.of(0);
        }
        this.emulatedStore.removeModules(splitInstallRequest.getModuleNames());
        return this.service.startInstall(splitInstallRequest.getModuleNames(), convertToLanguageTags(splitInstallRequest.getLanguages()), stageTracker);
    }

    static List toLanguageTags(List list) {
        return convertToLanguageTags(list);
    }

    @Override
    public final PendingResult getSessionState(int sessionId) {
        return this.service.getSessionState(sessionId);
    }

    @Override
    public final boolean startConfirmationDialog(SplitInstallSessionState splitInstallSessionState, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        return startConfirmation(splitInstallSessionState, new ActivityIntentSenderLauncher(this, activity), requestCode);
    }

    @Override
    public final synchronized void registerListener(SplitInstallStateListener splitInstallStateListener) {
        this.listenerRegistry.register(splitInstallStateListener);
    }

    @Override
    public final synchronized void unregisterListener(SplitInstallStateListener splitInstallStateListener) {
        this.listenerRegistry.unregister(splitInstallStateListener);
    }

    public final boolean startConfirmation(SplitInstallSessionState splitInstallSessionState, IntentSenderStarter starter, int requestCode) throws IntentSender.SendIntentException {
        // Only status 8 with a resolution intent launches anything. The sender starts with no
        // fill-in intent, zero flags and no options, and the boolean result tells the caller
        // whether it started.
        if (splitInstallSessionState.getStatus() == 8 && splitInstallSessionState.getResolutionIntent() != null) {
            starter.startIntentSender(splitInstallSessionState.getResolutionIntent().getIntentSender(), requestCode, null, 0, 0, 0, null);
            return true;
        }
        return false;
    }
}
