/*
 * Implements SplitInstallManager by forwarding every call to one of two managers, each held behind
 * a lazy provider. selectDelegate makes the choice again on each call: if the third provider
 * yields a non-null value, the second provider's manager is used, otherwise the first's. In
 * SplitInstallComponent the third provider is the local-testing directory and the second builds
 * the local-testing manager, so setting the local_testing_dir meta-data switches every call.
 * Because the choice is repeated per call, registerListener and unregisterListener reach the same
 * manager only while the third value keeps the same null-ness.
 */
package splitinstall;

import android.app.Activity;
import android.content.IntentSender;

import internal.LazyInstance;
import tasks.PendingResult;

import java.util.Set;

final class DelegatingSplitInstallManager implements SplitInstallManager {
    private final LazyInstance fallbackProvider;
    private final LazyInstance localTestingProvider;
    private final LazyInstance primaryProvider;

    DelegatingSplitInstallManager(LazyInstance primaryProvider, LazyInstance fallbackProvider, LazyInstance localTestingProvider) {
        this.primaryProvider = primaryProvider;
        this.fallbackProvider = fallbackProvider;
        this.localTestingProvider = localTestingProvider;
    }

    /**
     * Example: a File from the third provider returns the second provider's manager, and null
     * returns the first provider's. Both branches cast, so both providers must yield
     * SplitInstallManager instances.
     */
    private final SplitInstallManager selectDelegate() {
        if (this.localTestingProvider.get() != null) {
            return (SplitInstallManager) this.fallbackProvider.get();
        }
        return (SplitInstallManager) this.primaryProvider.get();
    }

    @Override
    public final Set getInstalledModules() {
        return selectDelegate().getInstalledModules();
    }

    @Override
    public final PendingResult startInstall(SplitInstallRequest splitInstallRequest) {
        return selectDelegate().startInstall(splitInstallRequest);
    }

    @Override
    public final PendingResult getSessionState(int sessionId) {
        return selectDelegate().getSessionState(sessionId);
    }

    @Override
    public final boolean startConfirmationDialog(SplitInstallSessionState splitInstallSessionState, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        return selectDelegate().startConfirmationDialog(splitInstallSessionState, activity, requestCode);
    }

    @Override
    public final void registerListener(SplitInstallStateListener splitInstallStateListener) {
        selectDelegate().registerListener(splitInstallStateListener);
    }

    @Override
    public final void unregisterListener(SplitInstallStateListener splitInstallStateListener) {
        selectDelegate().unregisterListener(splitInstallStateListener);
    }
}
