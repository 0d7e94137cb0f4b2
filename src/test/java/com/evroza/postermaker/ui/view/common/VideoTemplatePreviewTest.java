package com.evroza.postermaker.ui.view.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.data.service.ServerSyncService;
import com.evroza.postermaker.stubserver.ContentServer;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;
import com.evroza.postermaker.util.AppUtil;
import com.google.android.exoplayer2.Player;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A video template's preview (J20): downloaded from the template host, then played in the preview dialog. */
@RunWith(RobolectricTestRunner.class)
public class VideoTemplatePreviewTest {

    @Test
    public void thePlayButtonDownloadsThePreviewAndPlaysIt() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        MyApplication.isServerSyncRunning = false;   // as in a new process (an earlier test's home may have set it)
        try (ContentServer server = ContentServer.start()) {
            server.pointRemoteConfigHere();
            // what the start leaves: remote settings fetched, the device's RAM (4 GB: video is offered)
            FirebaseRemoteConfig.getInstance().fetchAndActivate();
            app.getPreferenceManager().setDeviceRam(4096);
            RedesignHomeActivity home = Robolectric.buildActivity(RedesignHomeActivity.class).setup().get();
            Intent sync;   // the home's template sync, an IntentService, run as Android would run it
            do {
                sync = shadowOf(app).getNextStartedService();
            } while (!sync.getComponent().getClassName().equals(ServerSyncService.class.getName()));
            Robolectric.buildService(ServerSyncService.class, sync).create().startCommand(0, 1);
            OnlineTemplate[] video = new OnlineTemplate[1];
            idleUntil(() -> (video[0] = AppServerDataHandler.getInstance(app).getTemplateDataDirect().stream()
                    .filter(t -> "Y".equals(t.getIsVideo())).findFirst().orElse(null)) != null);

            home.onShowPreview(video[0], "music", 0);   // the feed's tap on the template
            idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("fragment_template_preview") != null);
            TemplatePreviewDialog preview = (TemplatePreviewDialog) home.getSupportFragmentManager()
                    .findFragmentByTag("fragment_template_preview");
            preview.imagePreviewBinding.videoPreviewPlay.performClick();
            idleUntil(() -> preview.player.isPlaying());   // VideoPreviewDownloadDialog downloaded it

            File file = new File(AppUtil.getVideoPreviewDestFolder(app), "onlinetemplate4.mp4");
            try (InputStream served = new URL(video[0].getVideoPreviewUrl()).openStream()) {
                assertArrayEquals(served.readAllBytes(), Files.readAllBytes(file.toPath()));
            }
            assertEquals(file.getAbsolutePath(), preview.player.getCurrentMediaItem().localConfiguration.uri.toString());
            assertEquals(Player.REPEAT_MODE_ALL, preview.player.getRepeatMode());
            assertEquals(View.VISIBLE, preview.imagePreviewBinding.videoPlayerView.getVisibility());
            assertEquals(View.GONE, preview.imagePreviewBinding.videoPreviewPlay.getVisibility());
            assertTrue(preview.getChildFragmentManager().getFragments().isEmpty());   // the download dialog closed
        } finally {
            FirebaseRemoteConfig.getInstance().fetchAndActivate();   // the server's values withdrawn
        }
    }

    /** Lets the main looper and the background work (sync, download, player) run until done, 20 s at most. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
