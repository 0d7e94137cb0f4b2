package com.evroza.postermaker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.evroza.postermaker.stubserver.ContentServer;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Supplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app as its start leaves it for the home: the local content server with every remote URL
 * (and the test's extra remote values) pointed at it, the device's RAM recorded as StartupTask
 * records it. After each test: the server is closed, the remote values and the billing
 * stand-in's store are reset.
 */
public class TestApp extends ExternalResource {

    private final Map<String, String> remoteValues;
    public ContentServer server;
    public MyApplication app;

    public TestApp() {
        this(Collections.emptyMap());
    }

    public TestApp(Map<String, String> remoteValues) {
        this.remoteValues = remoteValues;
    }

    @Override
    protected void before() throws Throwable {
        server = ContentServer.start();
        server.pointRemoteConfigHere(remoteValues);
        app = (MyApplication) RuntimeEnvironment.getApplication();
        app.getFirebaseRemoteConfig().fetchAndActivate();
        app.getPreferenceManager().setDeviceRam(4096);
    }

    @Override
    protected void after() {
        server.close();
        app.getFirebaseRemoteConfig().fetchAndActivate();
        BillingClient.resetStoreForTest();
    }

    public ActivityController<RedesignHomeActivity> startHome() {
        ActivityController<RedesignHomeActivity> home = Robolectric.buildActivity(RedesignHomeActivity.class).setup();
        idle();
        return home;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and background work run until value gives non-null (at most 5 s). */
    public static <T> T await(Supplier<T> value) {
        T result = value.get();
        for (int i = 0; i < 100 && result == null; i++) {
            LockSupport.parkNanos(20_000_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            result = value.get();
        }
        return result;
    }
}
