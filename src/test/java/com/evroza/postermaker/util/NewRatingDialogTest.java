package com.evroza.postermaker.util;

import static com.evroza.postermaker.TestApp.await;
import static com.evroza.postermaker.TestApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.evroza.postermaker.TestApp;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;

import java.util.Date;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The rating prompt on the home after the editor, counted as the remote "show_rating_count" asks. */
@RunWith(RobolectricTestRunner.class)
public class NewRatingDialogTest {

    @Rule
    public final TestApp testApp = new TestApp(Map.of("show_rating_count", "true"));

    @Test
    public void theRatingPromptShowsAtTheCountTheCodeSets() {
        PreferenceManager preferences = testApp.app.getPreferenceManager();
        // the editor was first opened "home_rating_time" (180 s) ago
        testApp.app.editorOpenTime = new Date(System.currentTimeMillis() - 200_000);
        testApp.openHome();
        ActivityController<RedesignHomeActivity> home = testApp.home;

        // each return from the editor resumes the home, which offers the prompt and counts it
        for (int returns = 1; returns <= 5; returns++) {
            int count = returns;
            await(() -> preferences.getRateNowShowCount() == count);
            assertNull(home.get().getSupportFragmentManager().findFragmentByTag("fragment_new_rating"));
            home.pause().resume();
        }
        // counted past "rating_min_check" (3) and a multiple of "rating_count" (5)
        assertNotNull(shown(home.get().getSupportFragmentManager(), "fragment_new_rating"));
        assertEquals(6, preferences.getRateNowShowCount());
    }
}
