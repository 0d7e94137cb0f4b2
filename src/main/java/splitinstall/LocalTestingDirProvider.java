/*
 * Resolves the local-testing directory from the app's manifest. It reads the application
 * meta-data, takes the local_testing_dir string and returns a File of that name under the app's
 * external files directory. It returns null when there is no meta-data, no such key, or the
 * package is not found. That null is what makes DelegatingSplitInstallManager stay on its first
 * manager.
 */
package splitinstall;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import internal.InstanceProvider;

import java.io.File;

public final class LocalTestingDirProvider implements InstanceProvider {
    private final InstanceProvider contextProvider;

    public LocalTestingDirProvider(InstanceProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextProvider) this.contextProvider).getContext();
        try {
            // 128 is PackageManager.GET_META_DATA; without that flag, metaData is not filled in.
            BaseBundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (bundle == null) {
                return null;
            }
            String string = bundle.getString("local_testing_dir");
            if (string != null) {
                return new File(context.getExternalFilesDir(null), string);
            }
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
