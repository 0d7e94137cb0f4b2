/*
 * Collects a SplitInstallModule and builds a new SplitInstallComponent from it on every build
 * call.
 */
package splitinstall;

public final class SplitInstallComponentBuilder {
    private SplitInstallModule module;

    public final SplitInstallComponentBuilder setModule(SplitInstallModule splitInstallModule) {
        this.module = splitInstallModule;
        return this;
    }

    public final ManagerProvider build() {
        if (this.module != null) {
            return new SplitInstallComponent(this.module, null);
        }
        // With no module set, the message reads "splitinstall.SplitInstallModule must be set".
        throw new IllegalStateException(String.valueOf(SplitInstallModule.class.getCanonicalName()).concat(" must be set"));
    }

    SplitInstallComponentBuilder(ComponentBuilderToken token) {
    }
}
