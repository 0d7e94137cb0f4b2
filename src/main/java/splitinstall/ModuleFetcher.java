/*
 * Fetches a list of modules and reports through a SplitInstallCallback.
 */
package splitinstall;

import java.util.List;

public interface ModuleFetcher {
    void fetchModules(List list, SplitInstallCallback splitInstallCallback);
}
