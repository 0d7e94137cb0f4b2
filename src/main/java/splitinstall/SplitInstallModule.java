/*
 * Holds the component's Context and creates the SplitInstallListenerRegistry from it through
 * SplitInstallListenerRegistry.create.
 */
package splitinstall;

import android.content.Context;

public final class SplitInstallModule {
    private final Context context;

    SplitInstallModule(Context context) {
        this.context = context;
    }

    final Context getContext() {
        return this.context;
    }

    final SplitInstallListenerRegistry createService() {
        return SplitInstallListenerRegistry.create(this.context);
    }
}
