/*
 * Calls AppUtil's static rules directly on the Robolectric application and its PreferenceManager.
 * The rules cover grouping templates into categories, deciding which templates are premium, gating
 * video by RAM and choosing allowed languages. Language tests steer the result through the default
 * Locale and the TelephonyManager's network country, restoring the locale afterwards because
 * Locale.setDefault is JVM-wide. Several call getAllowedLanguages twice to show that what the
 * first call stores in the preferences decides the second.
 */
package com.evroza.postermaker.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.data.model.TemplateCategory;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules in AppUtil that the home feed, template preview and start-up rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {

    private MyApplication app;
    private PreferenceManager pm;
    private Locale locale;

    @Before
    public void setUp() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        pm = app.getPreferenceManager();
        // Saved before each test and restored in tearDown.
        locale = Locale.getDefault();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    /**
     * Builds a template with only id, category and tag set; package-private, so other tests in
     * this package can use it.
     */
    static OnlineTemplate template(int id, String category, String tag) {
        OnlineTemplate template = new OnlineTemplate();
        template.setId(id);
        template.setCategory(category);
        template.setTag(tag);
        return template;
    }

    /**
     * Ids in the category's own order, so assertions check order as well as membership.
     */
    private static List<Integer> ids(TemplateCategory category) {
        return category.getTemplates().stream().map(OnlineTemplate::getId).collect(Collectors.toList());
    }

    @Test
    public void groupTemplatesFillsEachCategoryFromCategoriesAndTagsUpToTheBatchSize() {
        OnlineTemplate featured = template(2, "sale", null);
        featured.setFeatured("Y");
        List<OnlineTemplate> templates = Arrays.asList(template(1, "sale", "food"), featured,
                template(3, "party", " Food "), template(4, "Sale", null), template(5, "music", null));
        List<TemplateCategory> categories = Arrays.asList(new TemplateCategory("featured"),
                new TemplateCategory("sale"), new TemplateCategory("food"), new TemplateCategory("invitation"));

        // Batch size 2 caps each category's list at two templates.
        Map<String, TemplateCategory> grouped = AppUtil.groupTemplates(app, templates, categories, 2);

        // Keys come back in the order of the categories list.
        assertEquals(Arrays.asList("featured", "sale", "food", "invitation"), grouped.keySet().stream().collect(Collectors.toList()));
        // featured collects templates flagged featured "Y", here only id 2.
        assertEquals(Arrays.asList(2), ids(grouped.get("featured")));
        assertEquals(Arrays.asList(1, 2), ids(grouped.get("sale")));       // 4 is past the batch of 2
        assertEquals(Arrays.asList(1, 3), ids(grouped.get("food")));       // tags, trimmed and lower-cased
        assertTrue(grouped.get("invitation").getTemplates().isEmpty());
        assertEquals("Invitation", grouped.get("invitation").getDisplay()); // no string resource: the id, capitalised

        Map<String, TemplateCategory> all = AppUtil.groupTemplates(app, templates,
                Arrays.asList(new TemplateCategory("all"), new TemplateCategory("sale")), -1);
        assertEquals(5, all.get("all").getTemplates().size());
        // With -1 there is no cap: all takes every template, and sale gains id 4, whose category
        // "Sale" matches regardless of case.
        assertEquals(Arrays.asList(1, 2, 4), ids(all.get("sale")));
    }

    @Test
    public void premiumTemplatesAreLockedOnlyForUnpaidUsers() {
        OnlineTemplate flagged = template(1, "sale", null);
        // A lower-case "y" still counts as premium.
        flagged.setPremium("y");
        OnlineTemplate listed = template(2, "sale", null);   // in the default premium_templates list
        // Matched against the premium_templates list by its URL, not by a flag.
        listed.setTemplateUrl("http://templates.example/postermaker/json/template (16).json");
        OnlineTemplate free = template(3, "sale", null);

        assertTrue(AppUtil.isPremiumTemplate(app, flagged));
        assertTrue(AppUtil.isPremiumTemplate(app, listed));
        assertFalse(AppUtil.isPremiumTemplate(app, free));

        // Once the user is premium, isPremiumTemplate locks nothing, while isPremiumTemplateEver
        // still tells premium content apart.
        pm.setPremium(true);
        assertFalse(AppUtil.isPremiumTemplate(app, flagged));
        assertFalse(AppUtil.isPremiumTemplate(app, listed));
        assertTrue(AppUtil.isPremiumTemplateEver(app, listed));
        assertFalse(AppUtil.isPremiumTemplateEver(app, free));
    }

    @Test
    public void videoTemplatesNeedEnoughRam() {
        // 1500 is below the RAM limit, so video stays off.
        pm.setDeviceRam(1500);
        assertFalse(AppUtil.enableVideo(app, pm));
        pm.setDeviceRam(2048);   // the default limit passes
        assertTrue(AppUtil.enableVideo(app, pm));
    }

    private void networkCountry(String iso) {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow sets the network country that getAllowedLanguages reads.
        shadowOf(telephony).setNetworkCountryIso(iso);
    }

    @Test
    public void allowedLanguagesFollowTheCountryAndAreKeptAfterTheFirstSetup() {
        Locale.setDefault(Locale.GERMANY);
        networkCountry("de");
        // Germany's list is en, de and pl, and the country is stored as the last country.
        Set<String> languages = AppUtil.getAllowedLanguages(app, pm, app);
        assertEquals(new HashSet<>(Arrays.asList("en", "de", "pl")), languages);
        assertEquals("de", pm.getLastCountry());

        networkCountry("br");   // setup is done: the stored languages stay
        assertEquals(languages, AppUtil.getAllowedLanguages(app, pm, app));
    }

    @Test
    public void aCountryWithoutItsOwnListGetsEverySupportedLanguage() {
        Locale.setDefault(Locale.US);
        networkCountry("jp");
        Set<String> languages = AppUtil.getAllowedLanguages(app, pm, app);
        // jp has no list of its own, so every supported language is included.
        assertTrue(languages.containsAll(AppConstants.SUPPORTED_LANGUAGES));
    }

    @Test
    public void anIndonesianNetworkAllowsIndonesianByItsSupportedCode() {
        Locale.setDefault(Locale.US);
        networkCountry("id");
        // Country id gives the supported code id, plus English.
        assertEquals(new HashSet<>(Arrays.asList("en", "id")), AppUtil.getAllowedLanguages(app, pm, app));
    }

    @Test
    public void aBlockedCountryGetsOnlyEnglishFromThenOn() {
        Locale.setDefault(Locale.US);
        networkCountry("bd");
        // bd yields English only and records the user in the preferences, as isIndianUser shows.
        assertEquals(new HashSet<>(Arrays.asList("en")), AppUtil.getAllowedLanguages(app, pm, app));
        assertTrue(pm.isIndianUser());

        // A later country change does not widen the list again.
        networkCountry("de");
        assertEquals(new HashSet<>(Arrays.asList("en")), AppUtil.getAllowedLanguages(app, pm, app));
    }

    @Test
    public void withoutANetworkCountryTheDeviceLanguageIsAllowedAndPinned() {
        networkCountry("");
        Locale.setDefault(Locale.FRANCE);
        assertEquals(new HashSet<>(Arrays.asList("en", "fr")), AppUtil.getAllowedLanguages(app, pm, app));
        // An empty network country leaves the country setup unfinished.
        assertFalse(pm.finishedSetupOnCountry());

        Locale.setDefault(new Locale("es", "ES"));   // another device language is not added
        // With a different device language the call returns English only: es is not added and fr
        // is not carried over.
        assertEquals(new HashSet<>(Arrays.asList("en")), AppUtil.getAllowedLanguages(app, pm, app));
    }
}
