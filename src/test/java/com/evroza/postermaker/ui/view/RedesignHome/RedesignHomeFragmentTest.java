/*
 * Tests the feed's refresh after the home's own syncs against the stub server. The first test
 * publishes a new template and bumps the templates version, so the refresh redraws the feed with
 * the new category. The second publishes only a new event version, so the refresh leaves the
 * adapter in place. The helpers read the category list from the feed's adapter and drive the
 * refresh button.
 */
package com.evroza.postermaker.ui.view.RedesignHome;

import static com.evroza.postermaker.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.TemplateCategory;
import com.evroza.postermaker.TestApp;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The feed after the home's own syncs: a refresh offered, and what tapping it redraws. */
@RunWith(RobolectricTestRunner.class)
public class RedesignHomeFragmentTest {

    @Rule
    public TestApp content = TestApp.synced();

    private static RecyclerView feed(RedesignHomeActivity home) {
        return home.findViewById(R.id.templatesRecycler);
    }

    private static List<String> categories(RedesignHomeActivity home) {
        return ((RedesignHomeAdapter) feed(home).getAdapter()).categoryData.stream()
                .map(TemplateCategory::getCategory).collect(Collectors.toList());
    }

    /** Taps the refresh the feed offers, and waits until the feed has checked its content again. */
    private static void refresh(RedesignHomeActivity home) throws Exception {
        assertEquals(View.VISIBLE, home.findViewById(R.id.refreshLayout).getVisibility());
        home.findViewById(R.id.refreshButton).performClick();
        await(() -> home.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        assertEquals(View.GONE, home.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void templatesPublishedSinceTheLastSyncAreShownOnRefresh() throws Exception {
        // The stub file is read by a path relative to the test's working directory.
        String templates = new String(Files.readAllBytes(Paths.get("stubs/server/data/templates-v3.json")),
                StandardCharsets.UTF_8);
        // replaceFirst inserts the new template as the first element of the first JSON array,
        // which gives a new category, travel.
        content.server.publish("templates-v3.json", templates.replaceFirst("\\[",
                "[{\"id\":8,\"n\":\"Road Trip\",\"c\":\"travel\",\"p\":\"N\",\"iurl\":\"{{base}}/templates/img/onlinetemplate2.webp\","
                        + "\"turl\":\"{{base}}/templates/json/onlinetemplate2.json\"},"));
        // Raising the templates version to 2 is what lets the home's sync find newer templates and
        // offer the refresh.
        content.server.publish("version-v3.json", "{\"all\":2}");
        RedesignHomeActivity home = content.openHome();
        // Before the refresh, the feed still shows only the categories of the first sync.
        assertFalse(categories(home).contains("travel"));

        refresh(home);
        await(() -> categories(home).contains("travel"));
        // The new category is added after the existing ones, at the end.
        assertEquals(List.of("featured", "upcomingevents", "poster", "sale", "party", "motivation", "music", "travel"),
                categories(home));
    }

    @Test
    public void aRefreshWithNoNewTemplatesKeepsTheFeedAsDrawn() throws Exception {
        // Only the event version changes, so the refresh is still offered but no templates change.
        content.server.publish("event_version.json", "2");   // a sync that brings only events
        RedesignHomeActivity home = content.openHome();
        RecyclerView.Adapter<?> drawn = feed(home).getAdapter();

        refresh(home);
        // The same adapter instance shows the feed was kept and not rebuilt.
        assertSame(drawn, feed(home).getAdapter());
    }
}
