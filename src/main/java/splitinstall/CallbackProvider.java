/*
 * Reads the current ModuleFetcher; CallbackHolder implements it.
 */
package splitinstall;

public interface CallbackProvider {
    ModuleFetcher getCallback();
}
