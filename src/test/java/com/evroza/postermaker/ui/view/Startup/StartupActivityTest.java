/*
 * Drives the app's launcher start in Robolectric and checks where it ends up for each kind of
 * install and remote setting. Each test first prepares state: stored preferences, the package's
 * install time, or remote config values served by the host's server. It then calls start() and
 * lets AppHost run until the top activity or a broadcast meets a condition. The application and
 * its PreferenceManager are shared with the app under test, so writes made before start() are what
 * the start reads. setUp gives every test a new AppHost, and tearDown closes it.
 */
package com.evroza.postermaker.ui.view.Startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evroza.postermaker.AppHost;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.data.service.RemoteDataSyncService;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;
import com.evroza.postermaker.util.PreferenceManager;

import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The start from the launcher: where a fresh or configured install goes, and what stops it. */
@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    /**
     * The application Robolectric created for this test; the activities the host launches run in
     * it.
     */
    private MyApplication app;
    /**
     * The app's own preference manager, so values set here before start() are the values the start
     * reads.
     */
    private PreferenceManager pm;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        pm = app.getPreferenceManager();
        // A new host for each test, paired with the close() in tearDown.
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private StartupActivity start() {
        // Launches the package's launcher intent, as a tap on the home screen would. The cast
        // holds only while the launcher activity is StartupActivity; otherwise it throws
        // ClassCastException.
        return (StartupActivity) host.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void aFreshInstallGoesOnToTheConfigurationScreen() {
        start();
        host.runUntil("the configuration screen", () -> host.top() instanceof StartupConfigurationsActivity);
        // The extra defaults to false, so this fails both when the start omits "force" and when it
        // sends false.
        assertTrue(host.top().getIntent().getBooleanExtra("force", false));
        assertEquals("en", pm.getLanguage());   // the one language allowed here is chosen
        // A fresh install records its first version and install time; the configuration test
        // expects the same number stored as the version code once configuration ends.
        assertEquals(12300, pm.getFirstVersion());
        assertNotNull(pm.firstInstallTime());
    }

    @Test
    public void aStartThatAsksForConsentOpensOneConfigurationScreen() throws Exception {
        // The served remote config turns consent gathering on for this start.
        host.server.pointRemoteConfigHere(Map.of("ad_ask_consent", "true"));
        pm.setDeviceRam(4096);   // ads are asked for above 2500 MB
        start();
        host.runUntilRest();
        // Consent gathering is seen only through the MyAdUtil log line, so the message must match
        // exactly.
        assertTrue(ShadowLog.getLogsForTag("MyAdUtil").stream().anyMatch(log -> log.msg.equals("gatherConsent: LoadAndShowCallback")));
        // Exactly one launch is counted, so a consent callback that opened the configuration
        // screen a second time would fail here.
        assertEquals(1, host.log().stream().filter(done -> done.equals("activity StartupConfigurationsActivity")).count());
        assertTrue(host.top() instanceof StartupConfigurationsActivity);
    }

    @Test
    public void aStartWhoseRemoteSettingsCannotBeFetchedReportsTheFailedSyncAndGoesOn() throws Exception {
        // pointRemoteConfigHere() returns the path of the served file, and deleting it leaves the
        // config source set but unreadable.
        Files.delete(host.server.pointRemoteConfigHere());   // the values' source named but unreadable
        List<Intent> reports = new ArrayList<>();
        // The receiver is registered before start() so the sync's broadcast cannot be sent before
        // anyone listens.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reports.add(intent);
            }
        }, new IntentFilter(RemoteDataSyncService.REMOTE_DATA_SYNC_BROADCAST_ACTION));
        start();
        host.runUntil("the remote sync's report", () -> !reports.isEmpty());
        // The first report must carry isError=true; the default of false makes a report without
        // the extra fail.
        assertTrue(reports.get(0).getBooleanExtra("isError", false));
        // The failed sync must not stop the start.
        host.runUntil("the configuration screen", () -> host.top() instanceof StartupConfigurationsActivity);
    }

    @Test
    public void aStartSentToTheBackgroundWhileItWaitsForTheRemoteSettingsGoesOnWhenBroughtBack() {
        // With services held, the remote sync cannot finish before the start has been sent to the
        // background.
        host.runsServices = false;
        start();
        // peekNextStartedService only looks at the queued start and leaves it for the host to run
        // later.
        host.runUntil("the remote sync's start", () -> shadowOf(app).peekNextStartedService() != null);
        host.background();
        // Services run again, so the held remote sync completes while the start is stopped.
        host.runsServices = true;
        host.runUntilRest();   // the remote settings arrive while the start is in the background
        host.foreground();
        host.runUntil("the configuration screen", () -> host.top() instanceof StartupConfigurationsActivity);
    }

    @Test
    public void anInstallWhoseConfigurationIsDoneGoesHome() {
        // A stored language together with a version code marks configuration as done, so the start
        // skips the configuration screen.
        pm.setLanguage("en");
        pm.setVersionCode(12300);
        start();
        host.runUntil("the home", () -> host.top() instanceof RedesignHomeActivity);
    }

    @Test
    public void anUpdateFromBeforeFirstVersionsRecordsThePackagesInstallTime() {
        pm.setLanguage("en");   // chosen under a version that recorded no first version
        // Robolectric's mutable PackageInfo lets the test set the install time that the package
        // manager reports.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.firstInstallTime = 1_600_000_000_000L;
        start();
        host.runUntil("the configuration screen", () -> host.top() instanceof StartupConfigurationsActivity);
        // With a language stored and no first version, the test expects 23 to be recorded as the
        // first version.
        assertEquals(23, pm.getFirstVersion());
        // firstInstallTime() is read in the system zone and turned back into an Instant, so it
        // matches the package's time only when no zone shift is lost.
        assertEquals(Instant.ofEpochMilli(info.firstInstallTime), pm.firstInstallTime().atZone(ZoneId.systemDefault()).toInstant());
    }

    @Test
    public void aForcedUpdateStopsTheStartAtAnUpdateDialogThatStays() throws Exception {
        // A latest version above the installed one, together with the force flag, turns the update
        // dialog into a blocking one.
        host.server.pointRemoteConfigHere(Map.of("latest_version", "99999", "force_latest_version", "true"));
        StartupActivity start = start();
        host.runUntilRest();
        DialogFragment update = (DialogFragment) start.getSupportFragmentManager().findFragmentByTag("fragment_update");
        assertNotNull(update);
        // A non-cancelable dialog cannot be dismissed with back, so the user cannot get past the
        // update.
        assertFalse(update.isCancelable());
        // The start stays on top: nothing is launched behind the dialog.
        assertSame(start, host.top());
    }

    @Test
    public void aBlockedDeviceStopsTheStartAtTheBlockedDialog() throws Exception {
        // Zero warning days makes the block take effect on this start instead of only warning.
        host.server.pointRemoteConfigHere(Map.of("device_blocked", "true", "blocked_warning_days", "0"));
        StartupActivity start = start();
        host.runUntilRest();
        assertNotNull(start.getSupportFragmentManager().findFragmentByTag("fragment_device_blocked"));
        // The block is also stored in preferences, not only shown.
        assertTrue(pm.isDeviceBlocked());
        assertSame(start, host.top());
    }
}
