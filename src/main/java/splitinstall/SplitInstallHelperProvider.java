/*
 * Supplies the SplitInstallListenerRegistry that SplitInstallModule.createService builds from its
 * Context. SplitInstallComponent feeds it into the manager's listener-registry slot.
 */
package splitinstall;

import internal.InstanceProvider;
import internal.NullChecks;

public final class SplitInstallHelperProvider implements InstanceProvider {
    private final SplitInstallModule module;

    public SplitInstallHelperProvider(SplitInstallModule splitInstallModule) {
        this.module = splitInstallModule;
    }

    @Override
    public final Object get() {
        SplitInstallListenerRegistry registry = this.module.createService();
        NullChecks.requireNonNull(registry);
        return registry;
    }
}
