/*
 * Opens help from the home menu with the language set to Portuguese, then checks the topic list
 * and one topic's answers, both built from that language's help data. The topic screen is a child
 * fragment of the help fragment, so it is looked up through the help fragment's child manager.
 */
package com.evroza.postermaker.ui.view.help;

import static com.evroza.postermaker.TestApp.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.TestApp;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Help from the home menu: the topics of assets help/<language>.json, then one topic's answers. */
@RunWith(RobolectricTestRunner.class)
public class HelpDialogTest {

    @Rule
    public final TestApp testApp = new TestApp();

    /**
     * getChildAt counts laid-out children only, so the row must be on screen.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void helpListsItsTopicsAndOpensOne() {
        // Set before the home opens, so help loads its topics from the pt data.
        testApp.app.getPreferenceManager().setLanguage("pt");
        RedesignHomeActivity home = testApp.openHome();

        shadowOf(home).clickMenuItem(R.id.action_help);
        idle();
        Fragment help = home.getSupportFragmentManager().findFragmentByTag("fragment_help");
        RecyclerView topics = help.requireView().findViewById(R.id.mainHelpRecycler);
        assertEquals(3, topics.getChildCount());
        assertEquals("Premium", title(topics, 2));

        topics.getChildAt(2).performClick();
        idle();
        // Topic fragments are held in help's child fragment manager, not the activity's.
        View topic = help.getChildFragmentManager().findFragmentByTag("fragment_help_sub").requireView();
        assertEquals("Premium", ((TextView) topic.findViewById(R.id.mainTitle)).getText().toString());
        RecyclerView answers = topic.findViewById(R.id.subHelpRecycler);
        assertEquals(2, answers.getChildCount());
        assertEquals("O que o Premium oferece?", title(answers, 0));
    }
}
