/*
 * Tests the content sync services with the TestApp rule's server. sync() starts ServerSyncService
 * and StickerSyncService as the app does, runs the started services until each broadcasts its end,
 * and returns only the request paths made during that call. One test points Remote Config at a
 * separate ContentServer to show that the sync follows the configured URL. The other checks the
 * data files written and that a repeat sync fetches only version files.
 */
package com.evroza.postermaker.data.service;

import static org.junit.Assert.assertTrue;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.TestApp;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.stubserver.ContentServer;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The content sync the start and the home run: ServerSyncService and StickerSyncService. */
@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {

    @Rule
    public final TestApp testApp = new TestApp();

    /** Starts both syncs as the app does, runs them until both report, and returns the paths fetched. */
    private List<String> sync() {
        // The server's request list grows across calls, so the count taken before marks where this
        // sync's paths begin.
        int before = testApp.server.requests().size();
        ServerSyncService.startServerDataSync(testApp.app);
        StickerSyncService.startStickerSync(testApp.app);
        testApp.runStartedServices();
        return testApp.server.requests().subList(before, testApp.server.requests().size());
    }

    @Test
    public void aSyncFetchesFromTheServerTheRemoteSettingsName() throws Exception {
        try (ContentServer content = ContentServer.start()) {   // not the outside APIs' stand-in
            content.pointRemoteConfigHere();
            // Activation is needed before the service starts, or it would read the rule server's
            // URLs.
            testApp.app.getFirebaseRemoteConfig().fetchAndActivate();
            ServerSyncService.startServerDataSync(testApp.app);
            testApp.runStartedServices();
            assertTrue(content.requests().toString(), content.requests().contains("result/templates-v3.json"));
        }
    }

    @Test
    public void aSyncWritesTheDataFilesAndASecondWithUnchangedVersionsFetchesNothing() {
        MyApplication app = testApp.app;
        sync();
        File data = new File(app.getFilesDir(), "data");
        // Each data file must exist and be non-empty after the first sync.
        for (String name : Arrays.asList("onlinetemplate", "event", "adconfig", "stickers", "texteffects", "bg",
                "frames", "crop", "fonts", "audio")) {
            assertTrue(name, new File(data, name).length() > 0);
        }
        List<Integer> templates = AppServerDataHandler.getInstance(app).getTemplateDataDirect().stream()
                .map(OnlineTemplate::getId).collect(Collectors.toList());
        assertTrue(templates.toString(), templates.size() >= 5);

        List<String> fetched = sync();
        // With no version changed on the server, the second sync may fetch version files but no
        // content.
        assertTrue(fetched.toString(), fetched.stream().allMatch(path -> path.contains("version")));
    }
}
