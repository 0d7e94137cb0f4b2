/*
 * Describes an install request as a list of module names and a list of languages, assembled with
 * Builder.addModule and fixed at build time.
 */
package splitinstall;

import java.util.ArrayList;
import java.util.List;

public class SplitInstallRequest {
    private final List languages;
    private final List modules;

    SplitInstallRequest(Builder builder, RequestToken token) {
        // Copies the builder's lists, so modules added to the builder after build do not change
        // this request.
        this.modules = new ArrayList(Builder.modulesOf(builder));
        this.languages = new ArrayList(Builder.languagesOf(builder));
    }

    public static Builder newBuilder() {
        return new Builder(null);
    }

    public static class Builder {
        private final List languages;
        private final List modules;

        Builder(RequestBuilderToken token) {
            this.modules = new ArrayList();
            this.languages = new ArrayList();
        }

        static List languagesOf(Builder builder) {
            return builder.languages;
        }

        static List modulesOf(Builder builder) {
            return builder.modules;
        }

        public Builder addModule(String moduleName) {
            this.modules.add(moduleName);
            return this;
        }

        public SplitInstallRequest build() {
            return new SplitInstallRequest(this, null);
        }
    }

    /**
     * Returns the stored list itself, not a copy. SplitInstallManagerImpl reads its elements as
     * Locale values, so it must hold only Locales.
     */
    public List getLanguages() {
        return this.languages;
    }

    public List getModuleNames() {
        return this.modules;
    }

    @Override
    public String toString() {
        Object[] args = new Object[2];
        args[0] = this.modules;
        args[1] = this.languages;
        // Example: modules [a] with no languages gives
        // SplitInstallRequest{modulesNames=[a],languages=[]}.
        return String.format("SplitInstallRequest{modulesNames=%s,languages=%s}", args);
    }
}
