/*
 * Returns the manager of the component that SplitInstallComponentHolder gives for the Context.
 */
package splitinstall;

import android.content.Context;

public abstract class SplitInstallManagerFactory {
    public static SplitInstallManager create(Context context) {
        return SplitInstallComponentHolder.getComponent(context).getManager();
    }
}
