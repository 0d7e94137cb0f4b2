/*
 * Turns the directory from the wrapped provider into LocalTestingConfigParser.parse's result for
 * that File, or null when the directory is null. Its get parses again on every call.
 */
package splitinstall;

import internal.InstanceProvider;
import testing.LocalTestingConfigParser;

import java.io.File;

public final class LocalTestingFileProvider implements InstanceProvider {
    private final InstanceProvider fileProvider;

    public LocalTestingFileProvider(InstanceProvider fileProvider) {
        this.fileProvider = fileProvider;
    }

    @Override
    public final Object get() {
        File file = (File) this.fileProvider.get();
        if (file == null) {
            return null;
        }
        return LocalTestingConfigParser.parse(file);
    }
}
