/*
 * Supplies a set of modules; ModuleSetHolder keeps one such provider.
 */
package splitinstall;

import java.util.Set;

public interface ModuleSetProvider {
    Set getModules();
}
