/*
 * Tests the first-run configuration screen on its own: it is launched with force=true as the start
 * does, and its four slides are clicked through. The screen waits for three syncs (remote data,
 * server, stickers) before it stores the version code and moves on to the home. Holding services
 * lets the test run each sync in turn. The offline case shows the error group, and Try again
 * recovers once a network is back.
 */
package com.evroza.postermaker.ui.view.Startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.evroza.postermaker.AppHost;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.TestApp;
import com.evroza.postermaker.data.service.RemoteDataSyncService;
import com.evroza.postermaker.data.service.ServerSyncService;
import com.evroza.postermaker.data.service.StickerSyncService;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first-run configuration screen: its slides, the wait for the syncs, and the offline error. */
@RunWith(RobolectricTestRunner.class)
public class StartupConfigurationsActivityTest {

    /**
     * TestApp supplies the application and the AppHost; setUp only copies them into fields.
     */
    @Rule
    public final TestApp testApp = new TestApp();
    private MyApplication app;
    private AppHost host;

    @Before
    public void setUp() {
        app = testApp.app;
        host = testApp.host;
    }

    /** Opens the screen as the start does on a first run, and goes through its four slides. */
    private StartupConfigurationsActivity openAndReadTheSlides() {
        StartupConfigurationsActivity screen = (StartupConfigurationsActivity) host.launch(
                new Intent(app, StartupConfigurationsActivity.class).putExtra("force", true));
        // Four clicks on Next pass the four slides; after the last one the screen shows either the
        // wait or the error.
        for (int slide = 0; slide < 4; slide++) {
            screen.findViewById(R.id.featureNextPage).performClick();
        }
        return screen;
    }

    /** Runs the next service the app started, which must be of the given class. */
    private void runNextService(Class<?> cls) {
        // getNextStartedService removes the intent from the queue, so each call reaches the next
        // started service in order.
        Intent intent = shadowOf(app).getNextStartedService();
        // Fails if the app started the services in a different order than the test expects.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        host.runService(intent);
    }

    @Test
    public void theScreenWaitsForTheThreeSyncsThenMovesOn() {
        // Services are held so that the test decides when each sync runs.
        host.runsServices = false;
        StartupConfigurationsActivity screen = openAndReadTheSlides();
        // After the slides, the waiting group stays visible because none of the syncs has run yet.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.waitingGroup).getVisibility());

        runNextService(RemoteDataSyncService.class);
        host.runUntil("the remote sync", () -> screen.remoteSyncCompleted);
        runNextService(ServerSyncService.class);
        host.runUntil("the server sync", () -> screen.serverSyncCompleted);
        assertSame(screen, host.top());
        // Two of three syncs are not enough: the version code stays 0 and the screen stays on top.
        assertEquals(0, app.getPreferenceManager().getVersionCode());

        runNextService(StickerSyncService.class);
        host.runUntil("the home", () -> host.top() instanceof RedesignHomeActivity);
        // Only after the sticker sync does the screen store the version code and open the home.
        assertEquals(12300, app.getPreferenceManager().getVersionCode());
    }

    @Test
    public void offlineTheWaitEndsInTryAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept so it can be restored before Try again.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is how Robolectric reports that no connection exists.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StartupConfigurationsActivity screen = openAndReadTheSlides();
        host.runUntilRest();
        assertSame(screen, host.top());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.errorGroup).getVisibility());
        // The error replaces the wait: the waiting group is GONE, not merely hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.waitingGroup).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Try again runs the syncs again, and they now succeed, so the home opens.
        screen.findViewById(R.id.tryAgain).performClick();
        host.runUntil("the home", () -> host.top() instanceof RedesignHomeActivity);
    }
}
