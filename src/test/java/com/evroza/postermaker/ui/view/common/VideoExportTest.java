package com.evroza.postermaker.ui.view.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.evroza.postermaker.R;
import com.evroza.postermaker.TestApp;
import com.evroza.postermaker.data.service.FFMpegService;
import com.evroza.postermaker.ui.view.EditorActivity;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * Video export, as the editor page asks for it: saveFiles + saveVideo on the bridge →
 * FFMPEGProcessDialog → FFMpegService → the video engine (Debian's ffmpeg).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoExportTest {
    private static final String SAVED_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1";

    @Rule
    public final TestApp testApp = new TestApp();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private WebViewFragment editor;
    private WebViewJavascriptInterface page;
    private File saved;

    @Before
    public void openVideoEditor() throws Exception {
        EditorPage video = new EditorPage(EditorActivity.getOpenNewIntent(app, true));
        editor = video.fragment;
        page = video.bridge;
        // MediaStore takes the new video entry into a file
        saved = folder.newFile("saved.mp4");
        shadowOf(app.getContentResolver()).registerOutputStreamSupplier(Uri.parse(SAVED_URI), () -> {
            try {
                return new FileOutputStream(saved);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    @Test
    public void exportsTheDesignAsAnMp4AndOffersTheSuccessScreen() throws Exception {
        testApp.server.pointRemoteConfigHere(Map.of("ffmpeg_background", "true"));   // runs on with its progress notification
        testApp.app.getFirebaseRemoteConfig().fetchAndActivate();
        ServiceController<FFMpegService> service = export("-loop 1 -i '%s' -t 1 -r 10 -pix_fmt yuv420p video.mp4");
        Notification progress = shadowOf(service.get()).getLastForegroundNotification();
        assertTrue("progress updates alert once", (progress.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        Notification ready = null;   // the engine runs on its own thread: its result waits on the main looper
        for (long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30); ready == null && System.nanoTime() < end; ) {
            Thread.sleep(50);
            ready = videoReadyNotification();
        }
        assertNotNull("the video ready notification", ready);
        Intent successScreen = shadowOf(ready.contentIntent).getSavedIntent();
        assertEquals(VideoSuccessActivity.class.getName(), successScreen.getComponent().getClassName());
        assertEquals(SAVED_URI, successScreen.getStringExtra("uri"));
        assertTrue(probe(saved).contains("codec_type=video"));

        shadowOf(Looper.getMainLooper()).idle();   // the result reaches the dialog, which hands it to the editor
        assertNull(editor.getChildFragmentManager().findFragmentByTag("fragment_ffmpeg_process"));
        assertNotNull(editor.getChildFragmentManager().findFragmentByTag("fragment_save_success"));
        // the notification's tap opens the success screen on the video
        VideoSuccessActivity screen = Robolectric.buildActivity(VideoSuccessActivity.class, successScreen).setup().get();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("fragment_save_success"));
    }

    /**
     * A frame the page never sent: the failed message, the gallery entry made for the video goes,
     * and the service stops, its progress notification gone.
     */
    @Test
    public void aCommandFfmpegRejectsEndsInTheFailedMessageAndStopsTheService() throws Exception {
        ServiceController<FFMpegService> service = export("-i '%s.missing' video.mp4");
        for (long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
             editor.getChildFragmentManager().findFragmentByTag("fragment_ffmpeg_process") != null; ) {
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(app.getString(R.string.video_save_failed), ShadowToast.getTextOfLatestToast());
        assertNull(videoReadyNotification());
        assertNull(editor.getChildFragmentManager().findFragmentByTag("fragment_save_success"));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(List.of(Uri.parse(SAVED_URI)), shadowOf(app.getContentResolver()).getDeletedUris());   // no broken video left in the gallery
        service.destroy();   // as the host destroys a service that stopped itself
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    /**
     * The page writes a small frame into the video folder and asks for a 1 s video made by the
     * command (its %s: the frame); the host starts and binds FFMpegService (built as Android builds it).
     */
    private ServiceController<FFMpegService> export(String command) throws Exception {
        Intent intent = new Intent(app, FFMpegService.class);
        ServiceController<FFMpegService> service = Robolectric.buildService(FFMpegService.class, intent).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, FFMpegService.class), service.get().onBind(intent));

        page.saveFiles("{\"frame.png\":\"data:image/png;base64," + smallPng() + "\"}");
        page.saveVideo(1, "ffmpeg " + String.format(command, page.getVideoDirectory() + "/frame.png"), "", "design1");
        while (shadowOf(app).peekNextStartedService() == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();   // up to the dialog's startService
        }
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();   // then the binding: the dialog posts the command
        return service;
    }

    private Notification videoReadyNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            ComponentName target = n.contentIntent == null ? null : shadowOf(n.contentIntent).getSavedIntent().getComponent();
            if (target != null && target.getClassName().equals(VideoSuccessActivity.class.getName())) {
                return n;
            }
        }
        return null;
    }

    private static String smallPng() throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect(0, 0, 32, 32);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static String probe(File video) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_streams", video.getPath()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }
}
