/*
 * Checks the URL the editor's web view loads for each intent EditorActivity builds, and how the
 * back key moves through the page's history. EditorPage opens the editor for an intent and exposes
 * its activity and web view. The loaded URL is the editorPath string plus query parameters taken
 * from the intent.
 */
package com.evroza.postermaker.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.view.KeyEvent;

import com.evroza.postermaker.R;
import com.evroza.postermaker.ui.view.common.EditorPage;
import com.evroza.postermaker.ui.view.common.MyWebViewClient;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The editor opens its page for each way the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Every expected URL starts from this page path.
     */
    private final String page = app.getString(R.string.editorPath);

    /**
     * Asserts that the app's own client is set on the web view before reading the last URL it was
     * asked to load.
     */
    private String loadedUrl(EditorPage editor) {
        assertTrue(editor.webView.getWebViewClient() instanceof MyWebViewClient);
        return editor.webView.getLastLoadedUrl();
    }

    @Test
    public void editorLoadsItsPageWithWhatToOpen() throws Exception {
        assertEquals(page, loadedUrl(EditorPage.newDesign()));
        // The true argument asks for a video design, which adds isVideo=true.
        assertEquals(page + "?isVideo=true", loadedUrl(new EditorPage(EditorActivity.getOpenNewIntent(app, true))));

        // a template from the home: a new timestamped design over the template's file
        Uri template = Uri.parse(loadedUrl(new EditorPage(EditorActivity.getOpenEditIntent(app, "latest",
                "https://templates.example/t/flyer.json", true))));
        // A new name is built for each open, in the form of four-digit year, two-digit month and
        // day, then six time digits, so only its shape can be checked.
        assertTrue(template.getQueryParameter("editName").matches("poster_saved_\\d{4}-\\d\\d-\\d\\d-\\d{6}"));
        assertEquals("https://templates.example/t/flyer.json", template.getQueryParameter("editFileUrl"));
        // The last argument true gives liteVersion=Y; the saved design below passes false and gets
        // N.
        assertEquals("Y", template.getQueryParameter("liteVersion"));

        // a saved design: its name without .png and its edit file
        File edit = FileUtils.getFile(app.getFilesDir(), "edit", "poster_a");
        // The path is URL-encoded in the query, and "poster_a.png" loses its extension to become
        // the editName.
        assertEquals(page + "?editName=poster_a&editFileUrl=" + Uri.encode(edit.getAbsolutePath()) + "&liteVersion=N",
                loadedUrl(new EditorPage(EditorActivity.getOpenEditIntent(app, "poster_a.png", edit.getAbsolutePath(), false))));

        assertEquals(page + "?openDraft=true", loadedUrl(new EditorPage(EditorActivity.openDraftIntent(app))));
        FileUtils.writeStringToFile(FileUtils.getFile(app.getFilesDir(), "draft", "draft.json"), "{}", "UTF-8");
        // The draftPresent flag appears only once files/draft/draft.json exists.
        assertEquals(page + "?openDraft=true&draftPresent=true", loadedUrl(new EditorPage(EditorActivity.openDraftIntent(app))));
    }

    @Test
    public void backReturnsThroughThePageHistoryThenClosesTheEditor() {
        EditorPage editor = EditorPage.newDesign();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // While the page can go back, back steps through its history and the activity stays open.
        editor.webView.setCanGoBack(true);   // the page went a step in its own history
        assertTrue(editor.activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, editor.webView.getGoBackInvocations());
        assertFalse(editor.activity.isFinishing());

        // With no history left, the same key finishes the editor.
        editor.webView.setCanGoBack(false);
        editor.activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(editor.activity.isFinishing());
    }
}
