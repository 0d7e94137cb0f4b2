package com.evroza.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.evroza.postermaker.data.service.RemoteDataSyncService;
import com.evroza.postermaker.data.service.ServerSyncService;
import com.evroza.postermaker.data.service.StickerSyncService;
import com.evroza.postermaker.stubserver.ContentServer;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;

import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test rule: the app as its start leaves it for the home. The host (AppHost: the content servers'
 * stand-in, every remote URL and outside API pointed at it, plus the test's remote values), the
 * settings the start screens leave (remote settings fetched, language chosen, device memory read)
 * and, made by synced(), the content synced from the server by the app's own sync services (remote
 * settings, server data, stickers), started as the start screens start them and run by the host.
 * After each test: the server is closed, the remote values and the billing stand-in's store reset.
 */
public class TestApp extends ExternalResource {

    /** Each sync service and the local broadcast that ends its run. */
    private static final Map<String, String> END_OF_SYNC = Map.of(
            ServerSyncService.class.getName(), ServerSyncService.SERVER_DATA_SYNC_BROADCAST_ACTION,
            RemoteDataSyncService.class.getName(), RemoteDataSyncService.REMOTE_DATA_SYNC_BROADCAST_ACTION,
            StickerSyncService.class.getName(), StickerSyncService.STICKER_SYNC_BROADCAST_ACTION);

    private final Map<String, String> remoteValues;
    private final boolean synced;
    public AppHost host;
    public ContentServer server;
    public MyApplication app;
    /** The home openHome opened last. */
    public ActivityController<RedesignHomeActivity> home;

    public TestApp() {
        this(Map.of());
    }

    /** remoteValues: remote settings the test turns on besides the server's URLs. */
    public TestApp(Map<String, String> remoteValues) {
        this(remoteValues, false);
    }

    private TestApp(Map<String, String> remoteValues, boolean synced) {
        this.remoteValues = remoteValues;
        this.synced = synced;
    }

    /** With the content synced before the test, and the home's own syncs run when it opens. */
    public static TestApp synced() {
        return synced(Map.of());
    }

    public static TestApp synced(Map<String, String> remoteValues) {
        return new TestApp(remoteValues, true);
    }

    @Override
    protected void before() throws Throwable {
        host = new AppHost();
        server = host.server;
        server.pointRemoteConfigHere(remoteValues);
        app = (MyApplication) RuntimeEnvironment.getApplication();
        app.getFirebaseRemoteConfig().fetchAndActivate();
        app.getPreferenceManager().setLanguage("en");
        app.getPreferenceManager().setDeviceRam(4096);
        if (synced) {
            RemoteDataSyncService.startServerDataSync(app);
            runStartedServices();   // the remote settings first: the start screens wait for them
            ServerSyncService.startServerDataSync(app);
            StickerSyncService.startStickerSync(app);
            runStartedServices();
        }
    }

    @Override
    protected void after() {
        host.close();
        app.getFirebaseRemoteConfig().fetchAndActivate();   // the server's values withdrawn
        BillingClient.resetStoreForTest();
    }

    /** Runs every service the app has started, as the host runs them, until each sync has broadcast its end. */
    public void runStartedServices() {
        Set<String> pending = ConcurrentHashMap.newKeySet();
        BroadcastReceiver ended = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                pending.remove(intent.getAction());
            }
        };
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        END_OF_SYNC.values().forEach(action -> broadcasts.registerReceiver(ended, new IntentFilter(action)));
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            String end = END_OF_SYNC.get(started.getComponent().getClassName());
            if (end != null) {
                pending.add(end);
            }
            host.runService(started);
        }
        await(pending::isEmpty);
        broadcasts.unregisterReceiver(ended);
    }

    /** Opens the home as the start screens do; with synced content, once its feed is drawn, runs the syncs it starts. */
    public RedesignHomeActivity openHome() {
        return openHome(new Intent(app, RedesignHomeActivity.class));
    }

    public RedesignHomeActivity openHome(Intent start) {
        home = Robolectric.buildActivity(RedesignHomeActivity.class, start).setup();
        idle();
        if (synced) {
            RecyclerView feed = home.get().findViewById(R.id.templatesRecycler);
            await(() -> feed.getChildCount() > 0);
            runStartedServices();
        }
        return home.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the app's background work (Rx io, AsyncTask) run a while. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(20);
        }
        idle();
    }

    /** Lets the main looper and the background threads run until done holds; fails after 20 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The row of a list at position, scrolled into view. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps the row of a list at position. */
    public static void tap(RecyclerView list, int position) {
        row(list, position).itemView.performClick();
        idle();
    }

    /** The view with id in a fragment's view. */
    public static <T extends View> T find(Fragment fragment, int id) {
        T view = fragment.requireView().findViewById(id);
        assertNotNull(view);
        return view;
    }

    /** The fragment shown under tag, once it is there with its view (not one still there, dismissed). */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(FragmentManager fragments, String tag) {
        idle();   // the transactions committed so far
        BooleanSupplier up = () -> {
            Fragment fragment = fragments.findFragmentByTag(tag);
            return fragment != null && !fragment.isRemoving() && fragment.getView() != null;
        };
        await(up);
        return (T) fragments.findFragmentByTag(tag);
    }

    /** The intent of the activity the app started next, which must be of cls (the activity is not run). */
    public static Intent started(Class<? extends Activity> cls) {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity the app started next, which must be of cls, built and shown as the system would. */
    public static <T extends Activity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, started(cls)).setup().get();
        settle();
        return activity;
    }
}
