/*
 * Enum singleton around one static AtomicReference to a ModuleFetcher. getCallback returns null
 * until setCallback stores a value, and each setCallback replaces the previous one.
 */
package splitinstall;

import java.util.concurrent.atomic.AtomicReference;

public enum CallbackHolder implements CallbackProvider {
    INSTANCE;

    private static final AtomicReference callbackRef = new AtomicReference(null);

    @Override
    public final ModuleFetcher getCallback() {
        return (ModuleFetcher) callbackRef.get();
    }

    public final void setCallback(ModuleFetcher moduleFetcher) {
        callbackRef.set(moduleFetcher);
    }
}
