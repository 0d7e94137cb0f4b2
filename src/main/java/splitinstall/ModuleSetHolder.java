package splitinstall;

import java.util.concurrent.atomic.AtomicReference;

/**
 * getProvider returns null until a provider has been set.
 */
public abstract class ModuleSetHolder {
    private static final AtomicReference provider = new AtomicReference(null);

    static ModuleSetProvider getProvider() {
        return (ModuleSetProvider) provider.get();
    }

    public static void setProvider(ModuleSetProvider moduleSetProvider) {
        AtomicReference ref = provider;
        // Only the first provider is kept; retries while the slot is still empty.
        while (!ref.compareAndSet(null, moduleSetProvider) && ref.get() == null) {
        }
    }
}
