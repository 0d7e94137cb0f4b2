/*
 * Tests the all-templates dialog when the remote flag use_recycler is "false", so each category is
 * shown as its own child fragment. The home feed's last row opens the dialog through its
 * bottomMore button. The test then reads each child fragment's title and template count. A second
 * test holds the list's load on a TestScheduler while the home is stopped, and checks that the
 * rows appear after the home resumes.
 */
package com.evroza.postermaker.ui.view.common;

import static com.evroza.postermaker.TestApp.await;
import static com.evroza.postermaker.TestApp.idle;
import static com.evroza.postermaker.TestApp.row;
import static com.evroza.postermaker.TestApp.shown;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.TestApp;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeAdapter.TemplateListHolder;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** All templates without the recycler (remote use_recycler off): one category fragment a row. */
@RunWith(RobolectricTestRunner.class)
public class AllTemplateListDialogTest {

    /**
     * synced() prepares the app with this remote config value served, so the dialog builds rows of
     * fragments instead of one recycler.
     */
    @Rule
    public TestApp content = TestApp.synced(Map.of("use_recycler", "false"));

    @Test
    public void eachCategoryRowShowsItsTemplates() throws Exception {
        RedesignHomeActivity home = content.openHome();
        RecyclerView feed = home.findViewById(R.id.templatesRecycler);
        ((TemplateListHolder) row(feed, feed.getAdapter().getItemCount() - 1)).bottomMore.performClick();
        DialogFragment all = shown(home.getSupportFragmentManager(), "fragment_template");
        // The wait needs all seven category fragments to have views, because the loop below calls
        // requireView on each one.
        await(() -> all.getChildFragmentManager().getFragments().size() == 7
                && all.getChildFragmentManager().getFragments().stream().allMatch(row -> row.getView() != null));

        List<String> rows = new ArrayList<>();
        for (Fragment row : all.getChildFragmentManager().getFragments()) {
            RecyclerView templates = row.requireView().findViewById(R.id.templatesRecycler);
            rows.add(((TextView) row.requireView().findViewById(R.id.categoryTitle)).getText() + " "
                    + (templates.getAdapter() == null ? 0 : templates.getAdapter().getItemCount()));
        }
        // The child fragment manager keeps the categories in the order they were added, so both
        // order and counts are checked.
        assertEquals(List.of("Featured 4", "Poster 2", "Sale 1", "Party 1", "Event 2", "Music 1", "Motivation 1"), rows);
    }

    @Test
    public void aListThatFinishesLoadingWhileTheAppIsInTheBackgroundShowsWhenItComesBack() {
        RedesignHomeActivity home = content.openHome();
        RecyclerView feed = home.findViewById(R.id.templatesRecycler);
        TemplateListHolder last = (TemplateListHolder) row(feed, feed.getAdapter().getItemCount() - 1);
        // A TestScheduler runs nothing until triggerActions(), so the list's io work waits for the
        // test.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);   // the list's load waits for the test
        try {
            last.bottomMore.performClick();
            DialogFragment all = shown(home.getSupportFragmentManager(), "fragment_template");
            // The home is paused and stopped while the dialog's load is still pending.
            content.home.pause().stop();
            // The held io work runs now, and idle() delivers its result on the main looper while
            // the home is stopped.
            io.triggerActions();
            idle();   // the load ends in the background
            content.home.restart().resume();
            // The seven rows must appear once the home restarts and resumes.
            await(() -> all.getChildFragmentManager().getFragments().size() == 7);
        } finally {
            // Resetting in finally restores the default io scheduler even when the wait fails, so
            // later tests are not held.
            RxJavaPlugins.reset();
        }
    }
}
