/*
 * Walks from the home's overflow menu into settings and then down one of two paths. One is the
 * language picker, where the chosen code must be stored and the home started again. The other is
 * the support entry to the feedback form, where the test server must receive a mail with the
 * entered text. Activities are reached with open and started, dialog fragments with shown, and the
 * mail check waits with await until the server has recorded one.
 */
package com.evroza.postermaker.ui.view.settings;

import static com.evroza.postermaker.TestApp.await;
import static com.evroza.postermaker.TestApp.find;
import static com.evroza.postermaker.TestApp.idle;
import static com.evroza.postermaker.TestApp.open;
import static com.evroza.postermaker.TestApp.shown;
import static com.evroza.postermaker.TestApp.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.TestApp;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;
import com.evroza.postermaker.ui.view.common.LanguageChangeActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings from the home menu, and the language changed and a feedback sent from there. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Rule
    public final TestApp testApp = new TestApp();

    @Test
    public void settingsOpenFromTheHomeMenuAndChangeTheLanguage() {
        // Only en and pt are allowed, so Portuguese appears in the picker.
        testApp.app.allowedLanguages = new HashSet<>(Arrays.asList("en", "pt"));   // as StartupTask finds them
        RedesignHomeActivity home = testApp.openHome();

        shadowOf(home).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = open(SettingsActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.consentContainer).getVisibility());   // no privacy form required
        settings.findViewById(R.id.languageSetting).performClick();

        LanguageChangeActivity languages = open(LanguageChangeActivity.class);
        RecyclerView list = languages.findViewById(R.id.languageList);
        // Rows are matched by their shown name, so the Portuguese row is tapped wherever the list
        // places it.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.board_name)).getText().toString().equals("Português")) {
                row.performClick();
            }
        }
        idle();
        // The fab confirms the choice: the code is stored and the home is started, which started
        // then checks.
        languages.findViewById(R.id.fab).performClick();
        assertEquals("pt", testApp.app.getPreferenceManager().getLanguage());
        started(RedesignHomeActivity.class);
    }

    @Test
    public void aFeedbackFromTheSettingsArrivesWithItsText() {
        shadowOf(testApp.openHome()).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = open(SettingsActivity.class);
        FragmentManager dialogs = settings.getSupportFragmentManager();
        settings.findViewById(R.id.supportContainer).performClick();
        // Support opens the negative rating dialog first, and its writeToUs button leads to the
        // feedback form.
        find(shown(dialogs, "fragment_rating_negative"), R.id.writeToUs).performClick();
        Fragment feedback = shown(dialogs, "fragment_feedback");
        ((EditText) find(feedback, R.id.email)).setText("user@example.com");
        ((EditText) find(feedback, R.id.feedback)).setText("Please add more wedding templates");
        find(feedback, R.id.sendNow).performClick();

        // Sending finishes asynchronously, so the test polls until the server holds a mail.
        await(() -> !testApp.server.mails().isEmpty());
        Map<String, String> mail = testApp.server.mails().get(0);
        assertEquals("user@example.com", mail.get("from"));
        assertEquals("feedback@mail.example", mail.get("to"));   // the remote feedback_email
        // The body ends with the typed feedback, and the assert message prints the whole body on
        // failure.
        assertTrue(mail.get("text"), mail.get("text").endsWith("Please add more wedding templates"));
    }
}
