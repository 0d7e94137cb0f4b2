/*
 * Tests the first-run language choice as reached from the launcher on a device set up for Brazil.
 * The default locale and the network country pick the offered languages and the seeded choice.
 * Tapping English changes the screen's locale at once, and the floating button stores the choice,
 * returns a result to StartupActivity and leads on to the configuration screen.
 */
package com.evroza.postermaker.ui.view.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.AppHost;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.ui.view.Startup.StartupConfigurationsActivity;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first-run language choice, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LanguageChangeActivityTest {

    /**
     * The JVM default locale is saved, because the test changes it and tearDown restores it for
     * later tests.
     */
    private final Locale locale = Locale.getDefault();
    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    @Test
    public void choosingALanguageGoesOnToTheConfigurationScreenWithThatLanguageStored() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        PreferenceManager pm = app.getPreferenceManager();
        // The device language seeds the stored choice, and together with the country it sets which
        // languages are offered.
        Locale.setDefault(new Locale("pt", "BR"));   // a Brazilian phone: English and Portuguese
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("br");
        // try-with-resources closes the host even when an assertion fails.
        try (AppHost host = new AppHost()) {
            host.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            host.runUntil("the language choice", () -> host.top() instanceof LanguageChangeActivity);
            // The choice is stored as "pt" before the user picks anything.
            assertEquals("pt", pm.getLanguage());   // seeded from the device language

            RecyclerView list = host.top().findViewById(R.id.languageList);
            // Two rows are offered: English first, then Portuguese.
            assertEquals(2, list.getChildCount());
            TextView english = list.getChildAt(0).findViewById(R.id.board_name);
            assertEquals("English", english.getText().toString());
            list.getChildAt(0).performClick();
            // The screen's own configuration switches to English on the tap, before anything is
            // confirmed.
            assertEquals("en", host.top().getResources().getConfiguration().getLocales().get(0).getLanguage());   // the screen follows the choice
            host.top().findViewById(R.id.fab).performClick();

            host.runUntil("the configuration screen", () -> host.top() instanceof StartupConfigurationsActivity);
            assertEquals("en", pm.getLanguage());
            // The same language is stored as both the chosen language and the subscribed language.
            assertEquals("en", pm.getLanguageSubscribed());
            // The language screen finishes with result code 1, which is delivered to
            // StartupActivity.
            assertTrue(host.log().contains("result 1 to StartupActivity"));
        }
    }
}
