/*
 * UI tests of the redesigned home, opened through the TestApp rule after a sync with the stub
 * server. They drive the bottom bar, the create sheet, the saved designs' action sheet and the
 * start-up offers. Each test then checks the intent started for EditorActivity, the dialog
 * fragment shown by tag, or the files under files/edit. Remote config values are pointed at the
 * test server and fetched before the home opens, so the home reads them when it starts. The one
 * exception is the update test, which changes them after the home is open.
 */
package com.evroza.postermaker.ui.view.RedesignHome;

import static com.evroza.postermaker.TestApp.await;
import static com.evroza.postermaker.TestApp.row;
import static com.evroza.postermaker.TestApp.shown;
import static com.evroza.postermaker.TestApp.started;
import static com.evroza.postermaker.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.TemplateCategory;
import com.evroza.postermaker.data.service.RemoteDataSyncService;
import com.evroza.postermaker.ui.view.EditorActivity;
import com.evroza.postermaker.ui.view.Home.UpdateDialog;
import com.evroza.postermaker.TestApp;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home: its feed, create new / continue draft, the saved designs, and what it opens at its start. */
@RunWith(RobolectricTestRunner.class)
public class RedesignHomeActivityTest {

    @Rule
    public TestApp content = TestApp.synced();

    @Test
    public void theFeedShowsTheSyncedCategories() throws Exception {
        RedesignHomeActivity home = content.openHome();
        RecyclerView list = home.findViewById(R.id.templatesRecycler);
        RedesignHomeAdapter feed = (RedesignHomeAdapter) list.getAdapter();
        // The feed's categories must keep the order of the synced data, and the first title shown
        // is the first category's.
        assertEquals(List.of("featured", "upcomingevents", "poster", "sale", "party", "motivation", "music"),
                feed.categoryData.stream().map(TemplateCategory::getCategory).collect(Collectors.toList()));
        TextView firstTitle = home.findViewById(R.id.categoryTitle);
        assertEquals("Featured", firstTitle.getText().toString());
    }

    @Test
    public void withTabsOnTheFeedUnderThemShowsItsRows() throws Exception {
        // Remote config is pointed at the test server and activated before the home opens, so the
        // home finds show_home_tabs already set.
        content.server.pointRemoteConfigHere(Map.of("show_home_tabs", "true"));
        content.app.getFirebaseRemoteConfig().fetchAndActivate();
        RedesignHomeActivity home = content.openHome();   // waits for the feed's rows
        TabLayout tabs = home.findViewById(R.id.viewpagertab);
        assertEquals(8, tabs.getTabCount());
        TextView first = tabs.getTabAt(0).getCustomView().findViewById(R.id.tabName);
        assertEquals("For you", first.getText().toString());   // its displayRef's string
        assertTrue(tabs.isShown());
        // A nonzero height shows the feed was still laid out below the tabs.
        assertTrue(home.findViewById(R.id.templatesRecycler).getHeight() > 0);
    }

    /** Taps New in the bottom bar: the create sheet. */
    private static View createSheet(RedesignHomeActivity home) throws Exception {
        // The bottom bar's New button opens the create sheet, found by its fragment tag once
        // shown.
        home.findViewById(R.id.bottomNewFab).performClick();
        return shown(home.getSupportFragmentManager(), "fragment_create_new").requireView();
    }

    @Test
    public void createNewAndContinueDraftOpenTheEditor() throws Exception {
        RedesignHomeActivity home = content.openHome();

        createSheet(home).findViewById(R.id.createImage).performClick();
        Intent editor = started(EditorActivity.class);
        // The defaults are chosen so that only an extra actually present passes: isNew defaults to
        // false, and isVideo defaults to true.
        assertTrue(editor.getBooleanExtra("isNew", false));
        assertFalse(editor.getBooleanExtra("isVideo", true));

        // The draft is written after the first sheet, and the second sheet looks for it again.
        File draft = new File(home.getFilesDir(), "draft/draft.json");
        draft.getParentFile().mkdirs();
        Files.writeString(draft.toPath(), "{}");
        View continueDraft = createSheet(home).findViewById(R.id.continueEdit);
        // The check for a draft does not finish at once, so the test waits for the button to
        // become visible.
        await(() -> continueDraft.getVisibility() == View.VISIBLE);   // shown once a draft is found
        continueDraft.performClick();
        assertTrue(started(EditorActivity.class).getBooleanExtra("openDraft", false));
    }

    /** A saved design as the editor leaves it: files/edit/image/NAME.png and its edit file files/edit/NAME. */
    private static File saveDesign(RedesignHomeActivity home, String name, long time) throws Exception {
        // Saved images go under files/edit/image and their edit files under files/edit, both named
        // by the design.
        File image = new File(home.getFilesDir(), "edit/image/" + name + ".png");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap design = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888);
            design.eraseColor(0xFF3949AB);
            design.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Last-modified times set the list order: 2,000,000 ms for poster_b is later than
        // 1,000,000 ms for poster_a, so poster_b comes first.
        image.setLastModified(time);
        File edit = new File(home.getFilesDir(), "edit/" + name);
        Files.writeString(edit.toPath(), "{\"name\":\"" + name + "\"}");
        return edit;
    }

    /** Taps a saved design and picks a choice of its action sheet. */
    private static void choose(RecyclerView saved, int position, int choice) throws Exception {
        // Taps the saved design, then searches the latest dialog's menu for the row whose title
        // matches the string resource. If no row matches, nothing is clicked and the caller's
        // later waits are what fail.
        tap(saved, position);
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        String title = saved.getContext().getString(choice);
        for (int i = 0; i < choices.getAdapter().getItemCount(); i++) {
            View item = row(choices, i).itemView;
            if (((TextView) item.findViewById(R.id.menu_item_title)).getText().toString().equals(title)) {
                item.performClick();
            }
        }
    }

    @Test
    public void aSavedDesignOpensAndDeleteAndDuplicateChangeTheSavedList() throws Exception {
        RedesignHomeActivity home = content.openHome();
        saveDesign(home, "poster_a", 1_000_000L);
        File newest = saveDesign(home, "poster_b", 2_000_000L);
        File images = new File(home.getFilesDir(), "edit/image");

        // The Save tab builds its list after the tap, so the test waits for both the recycler and
        // its adapter.
        home.findViewById(R.id.bottomSave).performClick();
        await(() -> home.findViewById(R.id.savedDesignsRecycler) != null);
        RecyclerView saved = home.findViewById(R.id.savedDesignsRecycler);
        await(() -> saved.getAdapter() != null);
        choose(saved, 0, R.string.continue_editing);
        Intent editor = started(EditorActivity.class);
        // The newest design is at position 0, and it opens under its bare name with its edit
        // file's path.
        assertEquals("poster_b", editor.getStringExtra("editName"));
        assertEquals(newest.getAbsolutePath(), editor.getStringExtra("editFileUrl"));

        // Duplicating the design adds both a list row and a third image file.
        choose(saved, 0, R.string.duplicate);
        await(() -> saved.getAdapter().getItemCount() == 3);
        assertEquals(3, images.list().length);

        // Deleting position 1 removes one row and one image, leaving two of each.
        choose(saved, 1, R.string.delete);
        await(() -> saved.getAdapter().getItemCount() == 2);
        assertEquals(2, images.list().length);
    }

    @Test
    public void aNotificationsCategoryOpensOverTheHome() throws Exception {
        // The fromNotification extra with a category opens that category's template list over the
        // home.
        Intent fromNotification = new Intent(RuntimeEnvironment.getApplication(), RedesignHomeActivity.class)
                .putExtra("fromNotification", true).putExtra("category", "christmas");
        RedesignHomeActivity home = content.openHome(fromNotification);
        DialogFragment category = shown(home.getSupportFragmentManager(), "fragment_single_template_list");
        assertEquals("Christmas", ((TextView) category.requireView().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aTopBannerPublishedOnTheServerShowsAfterTheSyncAndOpensItsCategory() throws Exception {
        // The banner's target names the category that its action button opens.
        content.server.publish("topbanner.json", "[{\"title\":\"Party season\",\"action\":\"See all\",\"target\":\"party\"}]");
        content.server.pointRemoteConfigHere(Map.of("show_top_banner", "true"));
        content.app.getFirebaseRemoteConfig().fetchAndActivate();
        RedesignHomeActivity home = content.openHome();   // its server sync brings the banner
        assertEquals("Party season", ((TextView) home.findViewById(R.id.topBannerTitle)).getText().toString());
        home.findViewById(R.id.topBannerAction).performClick();
        DialogFragment category = shown(home.getSupportFragmentManager(), "fragment_single_template_list");
        assertEquals("Party", ((TextView) category.requireView().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void anUpdatePublishedAfterTheHomeOpenedIsOfferedOnceTheRemoteSettingsSync() throws Exception {
        // At this open no newer version is announced; the update offer has to come from the later
        // remote sync.
        RedesignHomeActivity home = content.openHome();   // checked for an update with none out yet
        content.server.pointRemoteConfigHere(Map.of("latest_version", "99999"));
        // Running the started services performs the sync, which then leads the open home to show
        // the update dialog.
        RemoteDataSyncService.startServerDataSync(content.app);
        content.runStartedServices();
        assertTrue(shown(home.getSupportFragmentManager(), "fragment_update") instanceof UpdateDialog);
    }

    @Test
    public void aDraftLeftPendingIsOfferedAtTheStartAndOpens() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        File draft = new File(app.getFilesDir(), "draft/draft.json");
        draft.getParentFile().mkdirs();
        Files.writeString(draft.toPath(), "{}");
        // The pending-work flag and an existing draft together make the home ask at start whether
        // to continue.
        app.getPreferenceManager().setPendingWork(true);   // as the editor leaves it when closed mid-design

        RedesignHomeActivity home = content.openHome();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Accepting opens the editor on the draft and clears the pending flag.
        assertTrue(started(EditorActivity.class).getBooleanExtra("openDraft", false));
        assertFalse(app.getPreferenceManager().pendingWork());
    }
}
