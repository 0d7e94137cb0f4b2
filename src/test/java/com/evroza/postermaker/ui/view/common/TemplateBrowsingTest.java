/*
 * Opens four kinds of template list from the home feed, a category, all templates, a tag and an
 * event, and compares what each shows with the synced data. templatesShown gets each template's
 * name by opening its preview and reading the OnlineTemplate in its TEMPLATE_KEY argument, rather
 * than reading the list's own views. Each list is dismissed before the next is opened, and the
 * event list is found in the events dialog's child manager.
 */
package com.evroza.postermaker.ui.view.common;

import static com.evroza.postermaker.TestApp.await;
import static com.evroza.postermaker.TestApp.row;
import static com.evroza.postermaker.TestApp.shown;
import static com.evroza.postermaker.TestApp.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.TestApp;
import com.evroza.postermaker.ui.view.Home.HomeMenuAdapter;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeAdapter.TemplateListHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Browsing from the home: a category, all templates, a tag, the events list. */
@RunWith(RobolectricTestRunner.class)
public class TemplateBrowsingTest {

    @Rule
    public TestApp content = TestApp.synced();

    /**
     * The names of the templates a list shows, each read from the preview its tap opens (once
     * each: the stand-in's data repeats some categories as tags, which the app lists twice).
     */
    private static List<String> templatesShown(DialogFragment list, int recyclerId) throws Exception {
        RecyclerView templates = list.requireView().findViewById(recyclerId);
        // A LinkedHashSet keeps first-seen order and drops repeats: taps giving A, B, A return [A,
        // B].
        Set<String> names = new LinkedHashSet<>();
        for (int i = 0; i < templates.getAdapter().getItemCount(); i++) {
            tap(templates, i);
            DialogFragment preview = shown(list.getChildFragmentManager(), "fragment_template_preview");
            names.add(((OnlineTemplate) preview.requireArguments().getSerializable("TEMPLATE_KEY")).getName());
            preview.dismiss();
            // Waiting until the preview is gone keeps the next tap's shown lookup from finding
            // this old preview.
            await(() -> !preview.isAdded());
        }
        return new ArrayList<>(names);
    }

    private static String title(DialogFragment list) {
        return ((TextView) list.requireView().findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void aCategoryAllTemplatesATagAndAnEventShowTheirTemplates() throws Exception {
        RedesignHomeActivity home = content.openHome();
        FragmentManager fragments = home.getSupportFragmentManager();
        RecyclerView feed = home.findViewById(R.id.templatesRecycler);

        // a category row's More: the category's templates
        ((TemplateListHolder) row(feed, 2)).templateMore.performClick();   // Poster
        DialogFragment category = shown(fragments, "fragment_single_template_list");
        assertEquals("Poster", title(category));
        assertEquals(List.of("Summer Poster", "Stay Motivated"), templatesShown(category, R.id.templateListRecycler));
        category.dismiss();

        // the last row's "All templates": every category with templates, as rows
        TemplateListHolder last = (TemplateListHolder) row(feed, feed.getAdapter().getItemCount() - 1);
        last.bottomMore.performClick();
        DialogFragment all = shown(fragments, "fragment_template");
        RecyclerView rows = all.requireView().findViewById(R.id.templateListRecycler);
        // The adapter is set only once loading ends, so the rows are counted after it appears.
        await(() -> rows.getAdapter() != null);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            TextView rowTitle = row(rows, i).itemView.findViewById(R.id.categoryTitle);
            // Only rows whose title is visible are counted, so the list holds just the categories
            // whose title shows.
            if (rowTitle.getVisibility() == View.VISIBLE) titles.add(rowTitle.getText().toString());
        }
        assertEquals(List.of("Featured", "Poster", "Sale", "Party", "Event", "Music", "Motivation"), titles);
        all.dismiss();

        // the last row's search: the tags; a tag's templates
        last.search.performClick();
        DialogFragment tags = shown(fragments, "fragment_tag_list");
        RecyclerView tagList = tags.requireView().findViewById(R.id.tagRecycler);
        await(() -> tagList.getAdapter() != null);
        List<String> tagNames = new ArrayList<>();
        ((HomeMenuAdapter) tagList.getAdapter()).menuList.forEach(item -> tagNames.add(item.getValue()));
        int offer = tagNames.indexOf("offer");
        tap(tagList, offer);
        DialogFragment tagged = shown(fragments, "fragment_single_template_list");
        assertEquals(List.of("Grand Sale"), templatesShown(tagged, R.id.templateListRecycler));
        tagged.dismiss();
        tags.dismiss();

        // the events row's More: the events; an event's templates
        ((TemplateListHolder) row(feed, 1)).templateMore.performClick();
        DialogFragment events = shown(fragments, "fragment_help");
        RecyclerView eventList = events.requireView().findViewById(R.id.event_list);
        await(() -> eventList.getAdapter() != null);
        for (int i = 0; i < eventList.getAdapter().getItemCount(); i++) {
            TextView name = row(eventList, i).itemView.findViewById(R.id.eventName);
            // Rows without an eventName view are skipped; every row named Christmas is tapped.
            if (name != null && name.getText().toString().equals("Christmas")) {
                tap(eventList, i);
            }
        }
        // The event's template list opens as a child of the events dialog, not of the home.
        DialogFragment christmas = shown(events.getChildFragmentManager(), "fragment_single_template_list");
        assertEquals(List.of("Merry Christmas"), templatesShown(christmas, R.id.templateListRecycler));
    }
}
