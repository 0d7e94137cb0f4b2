package com.evroza.postermaker.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.ui.view.EditorActivity;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;
import com.evroza.postermaker.stubserver.ContentServer;

import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test rule: the content servers' stand-in with every remote URL pointed at it, the settings the
 * start screens leave (language chosen, device memory read), and the app's content synced from the
 * server by the app's own sync services (server data, remote settings, stickers), started as the
 * start screens start them and run as Android would run them.
 */
public class SyncedContent extends ExternalResource {

    /** Each sync service and the local broadcast that ends its run. */
    private static final Map<String, String> END_OF_SYNC = Map.of(
            ServerSyncService.class.getName(), ServerSyncService.SERVER_DATA_SYNC_BROADCAST_ACTION,
            RemoteDataSyncService.class.getName(), RemoteDataSyncService.REMOTE_DATA_SYNC_BROADCAST_ACTION,
            StickerSyncService.class.getName(), StickerSyncService.STICKER_SYNC_BROADCAST_ACTION);

    public ContentServer server;
    private final Map<String, String> remoteValues;

    public SyncedContent() {
        this(Map.of());
    }

    /** remoteValues: remote settings the test turns on besides the server's URLs. */
    public SyncedContent(Map<String, String> remoteValues) {
        this.remoteValues = remoteValues;
    }

    @Override
    protected void before() throws Throwable {
        server = ContentServer.start();
        server.pointRemoteConfigHere(remoteValues);
        // a new process: no sync left running by an earlier test
        MyApplication.isServerSyncRunning = MyApplication.isRemoteSyncRunning = false;
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.getPreferenceManager().setLanguage("en");
        app.getPreferenceManager().setDeviceRam(4096);
        RemoteDataSyncService.startServerDataSync(app);
        runStartedServices();   // the remote settings first: the start screens wait for them
        ServerSyncService.startServerDataSync(app);
        StickerSyncService.startStickerSync(app);
        runStartedServices();
    }

    @Override
    protected void after() {
        server.close();
    }

    /** Runs every service the app has started, and waits until each sync has broadcast its end. */
    @SuppressWarnings("unchecked")
    public void runStartedServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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
            String name = started.getComponent().getClassName();
            if (END_OF_SYNC.containsKey(name)) {
                pending.add(END_OF_SYNC.get(name));
            }
            Robolectric.buildService((Class<? extends Service>) Class.forName(name), started).create()
                    .startCommand(0, 1);
        }
        await(pending::isEmpty);
        broadcasts.unregisterReceiver(ended);
        assertTrue("syncs still running: " + pending, pending.isEmpty());
    }

    /** Opens the home as the start screens do; once its feed is drawn, runs the syncs it starts. */
    public RedesignHomeActivity openHome() throws Exception {
        return openHome(new Intent(RuntimeEnvironment.getApplication(), RedesignHomeActivity.class));
    }

    public RedesignHomeActivity openHome(Intent start) throws Exception {
        RedesignHomeActivity home = Robolectric.buildActivity(RedesignHomeActivity.class, start).setup().get();
        RecyclerView feed = home.findViewById(R.id.templatesRecycler);
        await(() -> feed.getChildCount() > 0);
        runStartedServices();
        return home;
    }

    /** Lets the main looper and the background threads run until done holds (5 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The row of a list at position, scrolled into view. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The editor intent the activity starts (the editor itself is not run). */
    public static Intent editorStarted(Activity activity) throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        return editor;
    }

    /** The dialog shown under tag, once its view is up. */
    public static DialogFragment shown(FragmentManager fragments, String tag) throws InterruptedException {
        BooleanSupplier up = () -> {
            Fragment dialog = fragments.findFragmentByTag(tag);
            return dialog != null && !dialog.isRemoving() && dialog.getView() != null;
        };
        await(up);
        return up.getAsBoolean() ? (DialogFragment) fragments.findFragmentByTag(tag) : null;
    }
}
