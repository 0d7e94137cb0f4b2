/*
 * Builds a new SplitInstallManagerImpl on each get from four providers: service, listener
 * registry, installed-splits catalog and emulated module store. The constructor's argument order
 * fixes each provider's role. Each value is cast, so a provider of the wrong type fails with
 * ClassCastException only when get runs.
 */
package splitinstall;

import internal.InstanceProvider;

public final class SplitInstallManagerProvider implements InstanceProvider {
    private final InstanceProvider emulatedStoreProvider;
    private final InstanceProvider moduleCatalogProvider;
    private final InstanceProvider registryProvider;
    private final InstanceProvider serviceProvider;

    public SplitInstallManagerProvider(InstanceProvider serviceProvider, InstanceProvider registryProvider, InstanceProvider moduleCatalogProvider, InstanceProvider emulatedStoreProvider) {
        this.serviceProvider = serviceProvider;
        this.registryProvider = registryProvider;
        this.moduleCatalogProvider = moduleCatalogProvider;
        this.emulatedStoreProvider = emulatedStoreProvider;
    }

    @Override
    public final Object get() {
        return new SplitInstallManagerImpl((SplitInstallService) this.serviceProvider.get(), (SplitInstallListenerRegistry) this.registryProvider.get(), (InstalledSplitsCatalog) this.moduleCatalogProvider.get(), (EmulatedModuleStore) this.emulatedStoreProvider.get());
    }
}
