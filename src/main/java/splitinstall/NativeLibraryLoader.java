/*
 * Loads a native library by name, first through System.loadLibrary. If that fails with
 * UnsatisfiedLinkError, it loads by absolute path from the app's nativeLibraryDir. Loads run one
 * at a time under the NativeLoadLock class monitor.
 */
package splitinstall;

import android.content.Context;

import internal.TaggedLogger;

import java.io.File;

public abstract class NativeLibraryLoader {
    private static final TaggedLogger LOGGER = new TaggedLogger("SplitInstallHelper");

    public static void loadLibrary(Context context, String libraryName) {
        synchronized (NativeLoadLock.class) {
            try {
                System.loadLibrary(libraryName);
            } catch (UnsatisfiedLinkError e) {
                // Example: on Android the name foo maps to libfoo.so, giving
                // nativeLibraryDir/libfoo.so. If that file is absent, the original error is
                // rethrown.
                String path = context.getApplicationInfo().nativeLibraryDir + '/' + System.mapLibraryName(libraryName);
                File file = new File(path);
                if (file.exists()) {
                    System.load(path);
                    return;
                }
                throw e;
            }
        }
    }
}
