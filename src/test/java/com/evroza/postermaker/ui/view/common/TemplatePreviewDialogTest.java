/*
 * Opens a template's preview from the home feed and presses Edit, once for a free template and
 * once for a premium one. For the free one, the started EditorActivity intent must carry the name
 * "latest" and a file path whose content matches the served template JSON exactly. For the premium
 * one, Edit must open a purchase dialog inside the preview that names the template, and must not
 * start any activity.
 */
package com.evroza.postermaker.ui.view.common;

import static com.evroza.postermaker.TestApp.row;
import static com.evroza.postermaker.TestApp.shown;
import static com.evroza.postermaker.TestApp.started;
import static com.evroza.postermaker.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.ui.view.EditorActivity;
import com.evroza.postermaker.TestApp;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeAdapter.TemplateListHolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A template's preview from the home: edit a free one, or go premium for a premium one. */
@RunWith(RobolectricTestRunner.class)
public class TemplatePreviewDialogTest {

    @Rule
    public TestApp content = TestApp.synced();

    /** Taps the first template of a feed row, then Edit in the preview that opens. */
    private DialogFragment editFirstTemplateOfRow(RedesignHomeActivity home, int feedRow) throws Exception {
        // Returns the preview so the caller can look for dialogs in its child fragment manager.
        RecyclerView feed = home.findViewById(R.id.templatesRecycler);
        tap(((TemplateListHolder) row(feed, feedRow)).templatesRecycler, 0);
        DialogFragment preview = shown(home.getSupportFragmentManager(), "fragment_template_preview");
        preview.requireView().findViewById(R.id.edit).performClick();
        return preview;
    }

    @Test
    public void aFreeTemplateIsDownloadedForTheEditorAndAPremiumOneOffersPremium() throws Exception {
        RedesignHomeActivity home = content.openHome();

        editFirstTemplateOfRow(home, 3);   // Sale: Grand Sale, free
        Intent editor = started(EditorActivity.class);
        assertEquals("latest", editor.getStringExtra("editName"));
        // The served JSON is read by a path relative to the working directory, so the test expects
        // to run where the stubs folder lies.
        String served = new String(Files.readAllBytes(Paths.get("stubs/server/data/templates/json/onlinetemplate1.json")),
                StandardCharsets.UTF_8);
        // Comparing whole file contents shows the editor gets the downloaded template unchanged.
        assertEquals(served, new String(Files.readAllBytes(new File(editor.getStringExtra("editFileUrl")).toPath()),
                StandardCharsets.UTF_8));

        DialogFragment preview = editFirstTemplateOfRow(home, 4);   // Party: Party Night, premium
        // The purchase dialog is a child of the preview, not of the home.
        DialogFragment purchase = shown(preview.getChildFragmentManager(), "fragment_purchase");
        PurchaseDataToSend sale = (PurchaseDataToSend) purchase.requireArguments().getSerializable("data");
        assertEquals("TEMPLATE", sale.getPurchaseType());
        assertEquals("onlinetemplate3", sale.getTemplateName());
        // The premium Edit must not start the editor or any other activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
