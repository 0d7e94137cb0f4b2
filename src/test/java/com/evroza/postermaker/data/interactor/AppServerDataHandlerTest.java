/*
 * Tests the template sync of AppServerDataHandler against a local JDK HttpServer, and the
 * filtering of saved templates by language, premium and device memory. Each test starts a server
 * on a free port that answers the version file with the current serverVersion and the template
 * file with the fixed TEMPLATES list. It then writes the server's URLs into a properties file that
 * Remote Config reads through a system property, and activates them. sync() runs one getAppData
 * call and reports the callbacks as a string. tearDown withdraws the property, reactivates, and
 * stops the server.
 */
package com.evroza.postermaker.data.interactor;

import static org.junit.Assert.assertEquals;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.data.model.AppErrors;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.util.PreferenceManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Template sync (version check, saving) and the language / premium / video filter of saved templates. */
@RunWith(RobolectricTestRunner.class)
public class AppServerDataHandlerTest {

    /**
     * Five templates, each differing in one field: no language, English, Spanish, premium only,
     * and video.
     */
    private static final String TEMPLATES = "["
            + "{\"id\":1,\"c\":\"sale\",\"lang\":\"\"},"
            + "{\"id\":2,\"c\":\"sale\",\"lang\":\"en\"},"
            + "{\"id\":3,\"c\":\"sale\",\"lang\":\"es\"},"
            + "{\"id\":4,\"c\":\"sale\",\"onlyPremium\":\"Y\"},"
            + "{\"id\":5,\"c\":\"sale\",\"isVideo\":\"Y\"}]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MyApplication app;
    private PreferenceManager pm;
    private HttpServer server;
    /**
     * Volatile, because the server's handler thread reads it while the test thread changes it
     * between syncs.
     */
    private volatile int serverVersion = 5;
    /**
     * Counts template downloads, so a test can show that an unchanged version skips the download.
     */
    private final AtomicInteger templateRequests = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        pm = app.getPreferenceManager();
        // Port 0 lets the system choose a free port, which is read back when the URLs are built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = null;
            if (path.equals("/version-v3.json")) {
                body = "{\"all\":" + serverVersion + "}";
            } else if (path.equals("/templates-v3.json")) {
                templateRequests.incrementAndGet();
                body = TEMPLATES;
            }
            // Any other path gets 404; a length of -1 tells HttpServer no body follows, so the
            // empty write sends nothing.
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();

        // the remote URLs point at this server through the Remote Config setting
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Properties values = new Properties();
        values.setProperty("templateVersionSource", base + "version-v3.json");
        values.setProperty("templateSource", base + "templates-v3.json");
        // The ad config and event URLs point at paths this handler answers with 404.
        values.setProperty("adConfigVersionSource", base + "adconfig-version.json");
        values.setProperty("event_version_path", base + "event_version.json");
        File file = folder.newFile("remote.properties");
        try (FileOutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        }
        System.setProperty(FirebaseRemoteConfig.VALUES_FILE_PROPERTY, file.getPath());
        // Activation must follow setting the property, or the handler would still read the
        // previous URLs.
        app.getFirebaseRemoteConfig().fetchAndActivate();
    }

    @After
    public void tearDown() {
        System.clearProperty(FirebaseRemoteConfig.VALUES_FILE_PROPERTY);
        // Activating again with the property cleared keeps these URLs from leaking into later
        // tests.
        app.getFirebaseRemoteConfig().fetchAndActivate();
        server.stop(0);
    }

    /** Runs one template sync and returns how it ended. */
    private String sync() {
        // The string is joined as soon as getAppData returns, so it holds only callbacks made
        // before the return.
        List<String> results = new ArrayList<>();
        AppServerDataHandler.getInstance(app).getAppData(new AppServerDataHandler.AppDataTemplateCallback() {
            @Override public void onAdConfigUpdated() { results.add("adConfig"); }
            @Override public void onFetchAppDataFailed(AppErrors error) { results.add("failed " + error); }
            @Override public void onFetchAppDataNoChange() { results.add("noChange"); }
            @Override public void onFetchAppDataSuccess() { results.add("success"); }
        }, new AppServerDataHandler.AppDataNewCallback() {
            @Override public void onFetchAppDataFailed(AppErrors error) { results.add("new failed " + error); }
            @Override public void onFetchAppDataNoChange() { results.add("new noChange"); }
            @Override public void onFetchAppDataSuccess() { results.add("new success"); }
        });
        return String.join(",", results);
    }

    private List<Integer> savedTemplateIds() {
        return AppServerDataHandler.getInstance(app).getTemplateDataDirect().stream()
                .map(OnlineTemplate::getId).collect(Collectors.toList());
    }

    @Test
    public void templatesAreDownloadedOnlyWhenTheServerHasANewerVersion() {
        // The stored version starts at 0, so the server's 5 is newer: one download, and version 5
        // is stored under "all".
        assertEquals("success", sync());
        assertEquals(1, templateRequests.get());
        assertEquals(5, pm.getVersion("all"));
        assertEquals("all", pm.getVersionCategory());

        // Same version 5 on both sides: noChange, and the request count stays at 1.
        assertEquals("noChange", sync());
        assertEquals(1, templateRequests.get());

        // Raising the server to 6 makes the stored 5 stale, so a second download happens.
        serverVersion = 6;
        assertEquals("success", sync());
        assertEquals(2, templateRequests.get());
        assertEquals(6, pm.getVersion("all"));
    }

    @Test
    public void savedTemplatesAreFilteredByLanguagePremiumAndVideo() {
        assertEquals("success", sync());
        pm.setLanguage("en");
        pm.setDeviceRam(4096);
        // English with 4096 MB: 1 (no language), 2 (en) and 5 (video) remain, while 3 (es) and 4
        // (premium only) are dropped.
        assertEquals(Arrays.asList(1, 2, 5), savedTemplateIds());

        pm.setLanguage("es");
        pm.setDeviceRam(1024);   // below hide_video_for_ram_limit
        // Spanish with 1024 MB: 1 and 3 remain; the video template 5 is hidden by the memory
        // limit.
        assertEquals(Arrays.asList(1, 3), savedTemplateIds());

        pm.setPremium(true);
        // Premium adds template 4, with language and memory unchanged.
        assertEquals(Arrays.asList(1, 3, 4), savedTemplateIds());
    }

    @Test
    public void aFailedVersionRequestReportsFailureAndKeepsTheStoredVersion() {
        // Every path now answers 500 with no body.
        server.removeContext("/");
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        assertEquals("failed OTHERS", sync());
        // The failed version request leaves the stored version at 0 and never reaches the template
        // file.
        assertEquals(0, pm.getVersion("all"));
        assertEquals(0, templateRequests.get());
    }
}
