/*
 * Takes the first video template in the synced data, opens its preview as a feed tap would, and
 * taps play. It then waits until the player is playing. The downloaded file must match the bytes
 * served at the template's preview URL and be what the player loads, looping all. The player view
 * must show, the play button must be hidden, and no child dialog may remain.
 */
package com.evroza.postermaker.ui.view.common;

import static com.evroza.postermaker.TestApp.await;
import static com.evroza.postermaker.TestApp.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.TestApp;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;
import com.evroza.postermaker.util.AppUtil;
import com.google.android.exoplayer2.Player;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A video template's preview: downloaded from the template host, then played in the preview dialog. */
@RunWith(RobolectricTestRunner.class)
public class VideoTemplatePreviewTest {

    @Rule
    public final TestApp content = TestApp.synced();   // the device's RAM 4 GB: video is offered

    @Test
    public void thePlayButtonDownloadsThePreviewAndPlaysIt() throws Exception {
        MyApplication app = content.app;
        RedesignHomeActivity home = content.openHome();
        // The first template whose isVideo is "Y" is used; get throws if the synced data holds
        // none.
        OnlineTemplate video = AppServerDataHandler.getInstance(app).getTemplateDataDirect().stream()
                .filter(t -> "Y".equals(t.getIsVideo())).findFirst().get();

        home.onShowPreview(video, "music", 0);   // the feed's tap on the template
        TemplatePreviewDialog preview = shown(home.getSupportFragmentManager(), "fragment_template_preview");
        preview.imagePreviewBinding.videoPreviewPlay.performClick();
        await(() -> preview.player.isPlaying());   // VideoPreviewDownloadDialog downloaded it

        // The file name follows the chosen template's name in the synced data.
        File file = new File(AppUtil.getVideoPreviewDestFolder(app), "onlinetemplate4.mp4");
        // The same URL is fetched again so the saved copy can be compared byte for byte.
        try (InputStream served = new URL(video.getVideoPreviewUrl()).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
        // The media item's URI equals the local absolute path, so the player reads the downloaded
        // copy, not the URL.
        assertEquals(file.getAbsolutePath(), preview.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(Player.REPEAT_MODE_ALL, preview.player.getRepeatMode());
        assertEquals(View.VISIBLE, preview.imagePreviewBinding.videoPlayerView.getVisibility());
        assertEquals(View.GONE, preview.imagePreviewBinding.videoPreviewPlay.getVisibility());
        assertTrue(preview.getChildFragmentManager().getFragments().isEmpty());   // the download dialog closed
    }
}
