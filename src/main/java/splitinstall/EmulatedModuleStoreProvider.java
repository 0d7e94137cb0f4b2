/*
 * Creates a new EmulatedModuleStore for the Context on each get, casting its provider to
 * ContextProvider.
 */
package splitinstall;

import internal.InstanceProvider;

public final class EmulatedModuleStoreProvider implements InstanceProvider {
    private final InstanceProvider provider;

    public EmulatedModuleStoreProvider(InstanceProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new EmulatedModuleStore(((ContextProvider) this.provider).getContext());
    }
}
