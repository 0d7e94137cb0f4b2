/*
 * Starts the home on a device reported short of memory while remote config announces a newer
 * version. It checks that the update notice and the low-memory warning are both shown, so one does
 * not close or replace the other.
 */
package com.evroza.postermaker.ui.view.Home;

import static com.evroza.postermaker.TestApp.shown;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.evroza.postermaker.TestApp;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home's start checks on a device short of memory that also has an update waiting. */
@RunWith(RobolectricTestRunner.class)
public class LowRamDialogTest {

    @Rule
    public TestApp content = TestApp.synced(Map.of("enable_low_ram_message", "true", "latest_version", "99999"));

    @Test
    public void theLowMemoryWarningStaysWhenTheUpdateNoticeOpens() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.lowMemory = true;
        // 100 << 20 bytes is 100 MiB available, below the threshold of 200 MiB on the next line,
        // and lowMemory is set as well.
        memory.availMem = 100L << 20;
        memory.threshold = 200L << 20;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setMemoryInfo(memory);

        // The memory info must be in place before the home opens, since its start is what checks
        // it.
        FragmentManager fragments = content.openHome().getSupportFragmentManager();
        assertTrue(shown(fragments, "fragment_update") instanceof UpdateDialog);
        assertTrue(shown(fragments, "fragment_low_ram") instanceof LowRamDialog);
    }
}
