/*
 * Builds a new DelegatingSplitInstallManager on each get. It wraps the primary, fallback and
 * local-testing providers with Providers.lazy and keeps them in that order, because the delegate's
 * third argument decides between the first two. SplitInstallComponent wraps this provider itself
 * with Providers.singleton.
 */
package splitinstall;

import internal.InstanceProvider;
import internal.Providers;

public final class ManagerSelectorProvider implements InstanceProvider {
    private final InstanceProvider fallbackProvider;
    private final InstanceProvider localTestingProvider;
    private final InstanceProvider primaryProvider;

    public ManagerSelectorProvider(InstanceProvider primaryProvider, InstanceProvider fallbackProvider, InstanceProvider localTestingProvider) {
        this.primaryProvider = primaryProvider;
        this.fallbackProvider = fallbackProvider;
        this.localTestingProvider = localTestingProvider;
    }

    @Override
    public final Object get() {
        return new DelegatingSplitInstallManager(Providers.lazy(this.primaryProvider), Providers.lazy(this.fallbackProvider), Providers.lazy(this.localTestingProvider));
    }
}
