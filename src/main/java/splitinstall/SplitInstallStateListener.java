/*
 * StateListener subtype that SplitInstallManager's register and unregister methods take.
 */
package splitinstall;

import listeners.StateListener;

public interface SplitInstallStateListener extends StateListener {
}
