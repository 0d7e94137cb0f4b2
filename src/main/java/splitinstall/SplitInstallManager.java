/*
 * Operations on split modules: listing installed modules, starting an install or querying a
 * session by id (both return a PendingResult), launching a user confirmation from an Activity, and
 * registering state listeners. DelegatingSplitInstallManager and SplitInstallManagerImpl implement
 * it.
 */
package splitinstall;

import android.app.Activity;
import android.content.IntentSender;

import tasks.PendingResult;

import java.util.Set;

public interface SplitInstallManager {
    Set getInstalledModules();

    PendingResult getSessionState(int sessionId);

    PendingResult startInstall(SplitInstallRequest splitInstallRequest);

    boolean startConfirmationDialog(SplitInstallSessionState state, Activity activity, int requestCode) throws IntentSender.SendIntentException;

    void registerListener(SplitInstallStateListener listener);

    void unregisterListener(SplitInstallStateListener listener);
}
