/*
 * Drives the editor through calls on its page bridge, the same methods the page's script invokes,
 * and then checks where the results land. Those places are files under the app's files directory
 * and public storage, dialogs in the editor, the home's saved list and draft offer, and the URL a
 * reopened editor loads. Each test starts from EditorPage.newDesign() and wraps bridge calls in
 * run or call. It then follows the app's own screens, so saved designs, drafts and undo steps are
 * checked across activities. The base64 constants give each save something to write, and tests
 * compare the written bytes with their decoding.
 */
package com.evroza.postermaker.ui.view.common;

import static com.evroza.postermaker.TestApp.settle;
import static com.evroza.postermaker.TestApp.started;
import static com.evroza.postermaker.TestApp.tap;
import static com.evroza.postermaker.ui.view.common.EditorPage.newDesign;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.ui.view.EditorActivity;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;
import com.evroza.postermaker.util.AppUtil;

import java.io.File;
import java.util.Collection;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The editor's saving, drafts, export and downloads, through the bridge as the page calls it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    /**
     * Encoded image bytes; tests compare files the bridge writes against Base64.decode of this
     * string, so changing it changes every expected file content.
     */
    static final String PNG_BASE64 = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";
    /**
     * Wrapped as a data URI, the form the page hands to saveEdit, saveImage and saveDraftAndClose.
     */
    static final String PNG_URL = "data:image/png;base64," + PNG_BASE64;
    /**
     * NO_WRAP keeps the encoded payload free of line breaks, and pdfFromThePageLandsInDownloads
     * reads the saved file back as the same literal text.
     */
    static final String PDF_URL = "data:application/pdf;base64," + Base64.encodeToString("%PDF-1.4\n%%EOF\n".getBytes(), Base64.NO_WRAP);
    /**
     * Robolectric's application, used to resolve the files directory and file provider URIs the
     * assertions expect.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void savedDesignIsListedOnTheHomeAndReopensInTheEditor() throws Exception {
        EditorPage editor = newDesign();
        // Saves a design named poster_saved_1 at 1080 x 1920 with JSON {"objects":[]}, which the
        // reopened editor must hand back unchanged.
        editor.run(() -> editor.bridge.saveEdit("{\"objects\":[]}", "image", "flyer", "poster_saved_1", 1080, 1920, PNG_URL, "sale"));

        // A fresh home is built after the save, so its saved list is read from what saveEdit
        // stored.
        RedesignHomeActivity home = Robolectric.buildActivity(RedesignHomeActivity.class).setup().get();
        settle();
        home.findViewById(R.id.bottomSave).performClick();
        settle();
        RecyclerView saved = home.findViewById(R.id.savedDesignsRecycler);
        // Exactly one row: the single save above.
        assertEquals(1, saved.getAdapter().getItemCount());
        tap(saved, 0);
        // Row 0 of the dialog's list starts EditorActivity for the chosen design.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 0);   // continue editing

        // started fetches the intent that launched the editor, and the test then reads the page
        // URL that editor loaded.
        EditorPage reopened = new EditorPage(started(EditorActivity.class));
        Uri url = Uri.parse(reopened.webView.getLastLoadedUrl());
        assertEquals("poster_saved_1", url.getQueryParameter("editName"));
        // editFileUrl points at the stored edit JSON, and readFile through the bridge returns its
        // text.
        assertEquals("{\"objects\":[]}", reopened.call(() -> reopened.bridge.readFile(url.getQueryParameter("editFileUrl"))));
    }

    @Test
    public void draftSurvivesTheEditorAndIsOfferedOnTheHome() throws Exception {
        EditorPage editor = newDesign();
        // saveDraftAndClose stores the draft and its preview image and then finishes the editor.
        editor.run(() -> editor.bridge.saveDraftAndClose("{\"draft\":1}", PNG_URL));
        assertTrue(editor.activity.isFinishing());

        RedesignHomeActivity home = Robolectric.buildActivity(RedesignHomeActivity.class).setup().get();
        settle();
        // On setup the home finds the draft and offers it in an AlertDialog; its positive button
        // reopens the draft in the editor.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();

        EditorPage draft = new EditorPage(started(EditorActivity.class));
        // The reopened editor tells the page that a draft exists through the draftPresent query
        // parameter.
        assertEquals("true", Uri.parse(draft.webView.getLastLoadedUrl()).getQueryParameter("draftPresent"));
        assertEquals("{\"draft\":1}", draft.call(draft.bridge::getDraftData));
        File image = new File(draft.call(draft.bridge::getDraftImage));
        // getDraftImage returns a file path, and that file's bytes must equal the decoded
        // PNG_BASE64.
        assertArrayEquals(Base64.decode(PNG_BASE64, 0), FileUtils.readFileToByteArray(image));
    }

    @Test
    public void exportedImageIsInPicturesAndTheShareIntentCarriesIt() throws Exception {
        EditorPage editor = newDesign();
        editor.run(() -> editor.bridge.saveImage(PNG_URL, "poster_saved_1", 1080, 1920));

        // Exports are looked for in a named folder under public Pictures, listing .png files only
        // and not recursing.
        File pictures = FileUtils.getFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Splendid Poster Maker");
        Collection<File> exported = FileUtils.listFiles(pictures, new String[]{"png"}, false);
        assertEquals(1, exported.size());
        assertArrayEquals(Base64.decode(PNG_BASE64, 0), FileUtils.readFileToByteArray(exported.iterator().next()));
        // Besides the public export, a copy is kept under files/edit/image, named after the
        // design.
        assertTrue(FileUtils.getFile(app.getFilesDir(), "edit", "image", "poster_saved_1.png").exists());

        // The save-success dialog shows the size passed to saveImage as width x height.
        View success = editor.dialog("fragment_save_success").getView();
        assertEquals("1080 x 1920", ((TextView) success.findViewById(R.id.pixelValue)).getText().toString());
        RecyclerView share = success.findViewById(R.id.shareMenuRecycler);
        // The last row of the share menu is the share action, which starts an activity for result.
        tap(share, share.getAdapter().getItemCount() - 1);   // share

        ShadowActivity.IntentForResult shared = shadowOf(editor.activity).getNextStartedActivityForResult();
        assertEquals(EditorActivity.SHARE_INTENT_REQUEST_CODE, shared.requestCode);
        // The stream extra must be the file provider URI of the exported file.
        assertEquals(Uri.parse(AppUtil.getFileProviderUrl(app, exported.iterator().next())), shared.intent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void pixelResizeKeepsTheDesignsShapeAndAsksThePageForThatSize() throws Exception {
        EditorPage editor = newDesign();
        editor.run(() -> editor.bridge.saveImage(PNG_URL, "poster_saved_1", 1080, 1920));
        View success = editor.dialog("fragment_save_success").getView();
        // pixelEdit opens the width and height fields for editing.
        success.findViewById(R.id.pixelEdit).performClick();
        ((EditText) success.findViewById(R.id.pixelWidth)).setText("540");
        // Height follows width at the design's ratio: 540 * 1920 / 1080 = 960.
        assertEquals("960", ((EditText) success.findViewById(R.id.pixelHeight)).getText().toString());
        success.findViewById(R.id.pixelApply).performClick();
        settle();
        // pageCall returns the script sent to the page, which must carry a pixelchange event with
        // the new size.
        assertTrue(editor.pageCall().contains("(\"pixelchange\", {\"width\":540,\"height\":960})"));
    }

    @Test
    public void pdfFromThePageLandsInDownloads() throws Exception {
        EditorPage editor = newDesign();
        // saveDataUri takes the PDF data URI as the page sends it.
        editor.run(() -> editor.bridge.saveDataUri(PDF_URL));

        // PDFs go to a download folder under the external storage root, not under Pictures.
        File downloads = FileUtils.getFile(Environment.getExternalStorageDirectory(), "Poster Maker", "download");
        Collection<File> pdfs = FileUtils.listFiles(downloads, new String[]{"pdf"}, false);
        assertEquals(1, pdfs.size());
        assertEquals("%PDF-1.4\n%%EOF\n", FileUtils.readFileToString(pdfs.iterator().next(), "UTF-8"));
        assertTrue(editor.dialog("fragment_save_success") instanceof SaveSuccessBottomDialog);
    }

    @Test
    public void bridgeKeepsWhatThePageSendsWhereTheAppReadsIt() throws Exception {
        EditorPage editor = newDesign();
        // saveEditOnly writes the JSON to files/edit under the given name, with no image.
        editor.run(() -> editor.bridge.saveEditOnly("{\"objects\":[1]}", "poster_saved_2", "sale,party"));
        assertEquals("{\"objects\":[1]}", FileUtils.readFileToString(FileUtils.getFile(app.getFilesDir(), "edit", "poster_saved_2"), "UTF-8"));

        // the page's undo steps live where the home clears them
        editor.run(() -> editor.bridge.saveCanvasState("canvas1", "{\"step\":1}"));
        // getCanvasStateJsonUrl returns a URI whose path is the file saveCanvasState wrote for
        // canvas1.
        File step = new File(Uri.parse(editor.call(() -> editor.bridge.getCanvasStateJsonUrl("canvas1"))).getPath());
        assertEquals("{\"step\":1}", FileUtils.readFileToString(step, "UTF-8"));
        // Setting up a home removes stored canvas states, so the step file must be gone
        // afterwards.
        Robolectric.buildActivity(RedesignHomeActivity.class).setup();
        settle();
        assertFalse(step.exists());
    }

    @Test
    public void onlineTemplatesReachThePageAsJson() throws Exception {
        // Seeded before the editor starts, because getOnlineTemplates serves this file.
        FileUtils.writeStringToFile(FileUtils.getFile(app.getFilesDir(), "data", "onlinetemplate"),
                "[{\"id\":1,\"category\":\"sale\"},{\"id\":2,\"category\":\"party\",\"onlyPremium\":\"Y\"}]", "UTF-8");
        EditorPage editor = newDesign();
        // getOnlineTemplates returns a JSON array string; of the two seeded entries, id 2 has
        // onlyPremium "Y".
        JsonArray templates = JsonParser.parseString(editor.call(editor.bridge::getOnlineTemplates)).getAsJsonArray();
        assertEquals(1, templates.size());   // premium-only templates are not offered to a free user
        assertEquals(1, templates.get(0).getAsJsonObject().get("id").getAsInt());
    }
}
