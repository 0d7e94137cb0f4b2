/*
 * Hands out the SplitInstallModule's Context, either through getContext or through the untyped
 * get. EmulatedModuleStoreProvider and LocalTestingDirProvider cast their provider to this class
 * to call getContext, so they must be given a ContextProvider itself and not a wrapper.
 */
package splitinstall;

import android.content.Context;

import internal.InstanceProvider;
import internal.NullChecks;

public final class ContextProvider implements InstanceProvider {
    private final SplitInstallModule module;

    public ContextProvider(SplitInstallModule splitInstallModule) {
        this.module = splitInstallModule;
    }

    public final Context getContext() {
        Context context = this.module.getContext();
        NullChecks.requireNonNull(context);
        return context;
    }

    @Override
    public final Object get() {
        Context context = this.module.getContext();
        NullChecks.requireNonNull(context);
        return context;
    }
}
