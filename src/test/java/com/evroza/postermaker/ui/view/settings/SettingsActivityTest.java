package com.evroza.postermaker.ui.view.settings;

import static com.evroza.postermaker.TestApp.idle;
import static com.evroza.postermaker.TestApp.open;
import static com.evroza.postermaker.TestApp.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.TestApp;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;
import com.evroza.postermaker.ui.view.common.LanguageChangeActivity;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings from the home menu, and the language changed from there. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Rule
    public final TestApp testApp = new TestApp();

    @Test
    public void settingsOpenFromTheHomeMenuAndChangeTheLanguage() {
        testApp.app.allowedLanguages = new HashSet<>(Arrays.asList("en", "pt"));   // as StartupTask finds them
        RedesignHomeActivity home = testApp.openHome();

        shadowOf(home).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = open(SettingsActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.consentContainer).getVisibility());   // no privacy form required
        settings.findViewById(R.id.languageSetting).performClick();

        LanguageChangeActivity languages = open(LanguageChangeActivity.class);
        RecyclerView list = languages.findViewById(R.id.languageList);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.board_name)).getText().toString().equals("Português")) {
                row.performClick();
            }
        }
        idle();
        languages.findViewById(R.id.fab).performClick();
        assertEquals("pt", testApp.app.getPreferenceManager().getLanguage());
        started(RedesignHomeActivity.class);
    }
}
