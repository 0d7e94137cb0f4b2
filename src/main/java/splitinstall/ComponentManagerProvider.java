/*
 * Resolves the wrapped provider and returns its value typed as DelegatingSplitInstallManager,
 * after passing it to NullChecks.requireNonNull. A value of any other type fails the cast with
 * ClassCastException. SplitInstallComponent passes the ManagerSelectorProvider in here.
 */
package splitinstall;

import internal.InstanceProvider;
import internal.NullChecks;

public final class ComponentManagerProvider implements InstanceProvider {
    private final InstanceProvider managerProvider;
    private final SplitInstallModule module;

    public ComponentManagerProvider(SplitInstallModule splitInstallModule, InstanceProvider managerProvider) {
        this.module = splitInstallModule;
        this.managerProvider = managerProvider;
    }

    @Override
    public final Object get() {
        DelegatingSplitInstallManager delegatingSplitInstallManager = (DelegatingSplitInstallManager) this.managerProvider.get();
        NullChecks.requireNonNull(delegatingSplitInstallManager);
        return delegatingSplitInstallManager;
    }
}
