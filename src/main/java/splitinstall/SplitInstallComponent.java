/*
 * Wires up the object graph that produces the SplitInstallManager for one SplitInstallModule. The
 * constructor builds each provider from ones created earlier, so a provider must be assigned
 * before any later line passes it on. getManager resolves the outermost provider, which yields a
 * DelegatingSplitInstallManager that chooses between the standard manager and the local-testing
 * one. Only contextProvider and localTestingFileProvider are left unwrapped by
 * Providers.singleton.
 */
package splitinstall;

import internal.InstanceProvider;
import internal.Providers;
import testing.LocalTestingManagerProvider;

final class SplitInstallComponent implements ManagerProvider {
    private final InstanceProvider componentManagerProvider;
    private final InstanceProvider contextProvider;
    private final InstanceProvider emulatedStoreProvider;
    private final InstanceProvider localTestingDirProvider;
    private final InstanceProvider localTestingFileProvider;
    private final InstanceProvider managerProvider;
    private final InstanceProvider managerSelectorProvider;
    private final InstanceProvider moduleCatalogProvider;
    private final InstanceProvider splitsFileProvider;
    private final InstanceProvider stateProvider;
    private final InstanceProvider cacheProvider;
    private final SplitInstallComponent self = this;

    SplitInstallComponent(SplitInstallModule splitInstallModule, ComponentToken token) {
        this.contextProvider = new ContextProvider(splitInstallModule);
        this.splitsFileProvider = Providers.singleton(new SplitInstallServiceProvider(this.contextProvider));
        this.moduleCatalogProvider = Providers.singleton(new SplitInstallHelperProvider(splitInstallModule));
        this.cacheProvider = Providers.singleton(new InstalledSplitsCatalogProvider(this.contextProvider));
        this.emulatedStoreProvider = Providers.singleton(new EmulatedModuleStoreProvider(this.contextProvider));
        // Arguments are matched by position to SplitInstallManagerProvider's service,
        // listener-registry, catalog and emulated-store slots. So splitsFileProvider supplies the
        // service, moduleCatalogProvider the listener registry and cacheProvider the
        // installed-splits catalog.
        this.managerProvider = Providers.singleton(new SplitInstallManagerProvider(this.splitsFileProvider, this.moduleCatalogProvider, this.cacheProvider, this.emulatedStoreProvider));
        this.localTestingDirProvider = Providers.singleton(new LocalTestingDirProvider(this.contextProvider));
        this.localTestingFileProvider = new LocalTestingFileProvider(this.localTestingDirProvider);
        this.stateProvider = Providers.singleton(new LocalTestingManagerProvider(this.contextProvider, this.localTestingDirProvider, this.cacheProvider, this.localTestingFileProvider));
        // The third argument, the local-testing directory, decides whether the delegate uses
        // managerProvider's standard manager or stateProvider's local-testing manager.
        this.managerSelectorProvider = Providers.singleton(new ManagerSelectorProvider(this.managerProvider, this.stateProvider, this.localTestingDirProvider));
        this.componentManagerProvider = Providers.singleton(new ComponentManagerProvider(splitInstallModule, this.managerSelectorProvider));
    }

    @Override
    public final SplitInstallManager getManager() {
        return (SplitInstallManager) this.componentManagerProvider.get();
    }
}
