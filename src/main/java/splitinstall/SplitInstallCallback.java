/*
 * Receives the outcome of a module fetch: cancel, finish, or an integer status.
 */
package splitinstall;

public interface SplitInstallCallback {
    void onCancel();

    void onFinished();

    void onStatus(int status);
}
