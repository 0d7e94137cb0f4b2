package com.evroza.postermaker.data.model.ffmpeg;

import static com.evroza.postermaker.TestApp.find;
import static com.evroza.postermaker.TestApp.idle;
import static com.evroza.postermaker.TestApp.started;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.evroza.postermaker.R;
import com.evroza.postermaker.TestApp;
import com.evroza.postermaker.ui.view.EditorActivity;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;
import com.evroza.postermaker.ui.view.common.EditorPage;
import com.evroza.postermaker.videogenerate.FFMpegEngine;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The video module install from the home's and the editor's create new (Play Store delivery: the local stand-in). */
@RunWith(RobolectricTestRunner.class)
public class VideoModuleDownloadDialogTest {
    @Rule
    public final TestApp testApp = new TestApp();   // the device's RAM 4 GB: video is offered
    private RedesignHomeActivity home;

    @After
    public void stop() {
        System.clearProperty(FFMpegEngine.PROGRAM_PROPERTY);
    }

    /** New → Video → Download: the module installs (progress to 100) and the editor opens for a video design. */
    @Test
    public void installsTheModuleThenOpensAVideoDesign() {
        ProgressBar progress = startInstall();
        assertEquals(100, progress.getProgress());
        assertTrue(started(EditorActivity.class).getBooleanExtra("isVideo", false));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("fragment_templatedownload"));
        assertTrue(testApp.app.getSplitInstallManager().getInstalledModules().contains("videogenerate"));
    }

    /** With no engine on the machine the module is unavailable: its message, and no editor. */
    @Test
    public void withoutTheEngineTheModuleIsUnavailable() {
        System.setProperty(FFMpegEngine.PROGRAM_PROPERTY, "/nonexistent/ffmpeg");
        startInstall();
        assertEquals(home.getString(R.string.video_module_unavailable), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(testApp.app.getSplitInstallManager().getInstalledModules().contains("videogenerate"));
    }

    /** The page's All templates → Create new → Video: the module installs, then the page gets a new video design. */
    @Test
    public void fromTheEditorInstallsTheModuleThenThePageStartsAVideoDesign() throws Exception {
        EditorPage editor = EditorPage.newDesign();
        editor.run(editor.bridge::showTemplates);
        find(editor.dialog("fragment_template"), R.id.createCard).performClick();
        find(editor.dialog("fragment_create_new"), R.id.createVideo).performClick();
        assertThat(editor.pageCall("newdesign"), containsString("{\"isVideo\":true}"));
        assertTrue(testApp.app.getSplitInstallManager().getInstalledModules().contains("videogenerate"));
    }

    private ProgressBar startInstall() {
        home = testApp.openHome();
        home.findViewById(R.id.bottomNewFab).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.createVideo).performClick();
        idle();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        VideoModuleDownloadDialog dialog;
        while ((dialog = (VideoModuleDownloadDialog) home.getSupportFragmentManager()
                .findFragmentByTag("fragment_templatedownload")) == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();   // up to the dialog's start of the install
        }
        idle();
        return dialog.progressBar;
    }
}
