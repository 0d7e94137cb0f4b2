package com.evroza.postermaker.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evroza.postermaker.AppHost;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The content sync the start and the home run: ServerSyncService and StickerSyncService. */
@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {

    private MyApplication app;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        app.getPreferenceManager().setLanguage("en");
        host = new AppHost();
        app.getFirebaseRemoteConfig().fetchAndActivate();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Starts both syncs as the app does, runs them until both report, and returns the paths fetched. */
    private List<String> sync() {
        int before = host.server.requests().size();
        Set<String> reported = new HashSet<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reported.add(intent.getAction());
            }
        };
        IntentFilter filter = new IntentFilter(ServerSyncService.SERVER_DATA_SYNC_BROADCAST_ACTION);
        filter.addAction(StickerSyncService.STICKER_SYNC_BROADCAST_ACTION);
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter);
        ServerSyncService.startServerDataSync(app);
        StickerSyncService.startStickerSync(app);
        host.runUntil("both syncs' reports", () -> reported.size() == 2);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
        return host.server.requests().subList(before, host.server.requests().size());
    }

    @Test
    public void aSyncWritesTheDataFilesAndASecondWithUnchangedVersionsFetchesNothing() {
        sync();
        File data = new File(app.getFilesDir(), "data");
        for (String name : Arrays.asList("onlinetemplate", "event", "adconfig", "stickers", "texteffects", "bg",
                "frames", "crop", "fonts", "audio")) {
            assertTrue(name, new File(data, name).length() > 0);
        }
        List<Integer> templates = AppServerDataHandler.getInstance(app).getTemplateDataDirect().stream()
                .map(OnlineTemplate::getId).collect(Collectors.toList());
        assertTrue(templates.toString(), templates.size() >= 5);

        List<String> fetched = sync();
        assertTrue(fetched.toString(), fetched.stream().allMatch(path -> path.contains("version")));
    }
}
