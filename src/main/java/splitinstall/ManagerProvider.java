/*
 * Supplies a SplitInstallManager; SplitInstallComponentBuilder.build returns one.
 */
package splitinstall;

public interface ManagerProvider {
    SplitInstallManager getManager();
}
