/*
 * Covers the purchase screen reached from the home and from a premium template's preview, with
 * BillingClient steered through its test hooks. Prices are read from the three plan views, and a
 * plain purchase attempt must leave the preference unpaid. Only after recordPurchaseForTest does
 * the purchase card turn the user premium. Other tests switch billing off to reach the error
 * section and its try-again path, and open the plans dialog before and after product details
 * arrive.
 */
package com.evroza.postermaker.ui.view.purchase;

import static com.evroza.postermaker.TestApp.idle;
import static com.evroza.postermaker.TestApp.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.evroza.postermaker.R;
import com.evroza.postermaker.TestApp;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.ui.view.EditorActivity;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Going premium through the stand-in store: unpaid by default, premium only by a test's purchase. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /**
     * The rule sets up the app and the test server; tests open the home through it.
     */
    @Rule
    public final TestApp testApp = new TestApp();

    /**
     * Each plan is an included layout reusing the same child ids, so the plan's view is found
     * first and then its text.
     */
    private static String text(View root, int planId, int textId) {
        return ((TextView) root.findViewById(planId).findViewById(textId)).getText().toString();
    }

    /** The home's Pro button opens the purchase screen, as the router picks it. */
    private static View openPremiumScreen(RedesignHomeActivity home) {
        home.findViewById(R.id.bottomPro).performClick();
        // idle lets the fragment transaction run before the purchase fragment is looked up by its
        // tag.
        idle();
        return home.getSupportFragmentManager().findFragmentByTag("fragment_purchase").requireView();
    }

    @Test
    public void thePremiumScreenListsThePlansAndAPurchaseAttemptLeavesTheUserUnpaid() {
        View screen = openPremiumScreen(testApp.openHome());

        assertEquals("$2.99", text(screen, R.id.planInclude1, R.id.price));
        assertEquals("$14.99", text(screen, R.id.planInclude2, R.id.price));
        assertEquals("$19.99", text(screen, R.id.planInclude3, R.id.price));
        // Tapping a plan with no recorded purchase must not set isPremium.
        screen.findViewById(R.id.planInclude2).performClick();
        idle();
        assertFalse(testApp.app.getPreferenceManager().isPremium());
    }

    @Test
    public void withAPurchaseRecordedByTheTestTheUserTurnsPremiumAndThePremiumTemplateOpens() {
        RedesignHomeActivity home = testApp.openHome();
        OnlineTemplate template = new OnlineTemplate();
        template.setTemplateId(3);
        // Marked premium, so for an unpaid user the edit button opens the purchase screen instead
        // of the editor.
        template.setPremium("Y");
        template.setCategory("party");
        // Image and JSON URLs come from the test server, so loading the preview needs no outside
        // network.
        template.setImageUrl(testApp.server.url("templates/img/onlinetemplate3.webp"));
        template.setTemplateUrl(testApp.server.url("templates/json/onlinetemplate3.json"));
        home.onShowPreview(template, "Trending", 0);
        idle();
        Fragment preview = home.getSupportFragmentManager().findFragmentByTag("fragment_template_preview");
        preview.requireView().findViewById(R.id.edit).performClick();
        idle();
        // The purchase screen opened from the preview is a child fragment of the preview.
        View screen = preview.getChildFragmentManager().findFragmentByTag("fragment_purchase").requireView();

        // Recorded before the tap, so the purchase flow finds a completed monthly purchase.
        BillingClient.recordPurchaseForTest("poster_monthly_plan");
        screen.findViewById(R.id.purchaseCard).performClick();
        idle();
        assertTrue(testApp.app.getPreferenceManager().isPremium());

        // A second edit tap, now as a premium user, starts the editor.
        preview.requireView().findViewById(R.id.edit).performClick();
        Intent editor = started(EditorActivity.class);
        // The editor receives a local template path ending in template/onlinetemplate3.json, not
        // the server URL.
        assertTrue(editor.getStringExtra("editFileUrl").endsWith("template/onlinetemplate3.json"));
    }

    @Test
    public void billingUnavailableShowsTheErrorSectionAndTryAgainLoadsThePlansOnceItIsBack() {
        // Set before the screen opens, so the first product query fails.
        BillingClient.setUnavailableForTest(true);
        View screen = openPremiumScreen(testApp.openHome());

        assertEquals(View.VISIBLE, screen.findViewById(R.id.errorContainer).getVisibility());
        assertEquals(testApp.app.getString(R.string.problem_getting_details),
                ((TextView) screen.findViewById(R.id.errorMessage)).getText().toString());
        // With no plans loaded, the purchase card is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.purchaseCard).getVisibility());

        BillingClient.setUnavailableForTest(false);
        // tryNow asks for the products again; with billing back, the error section hides and the
        // prices fill in.
        screen.findViewById(R.id.tryNow).performClick();
        idle();
        assertEquals(View.GONE, screen.findViewById(R.id.errorContainer).getVisibility());
        assertEquals("$19.99", text(screen, R.id.planInclude3, R.id.price));
    }

    /** PurchasePlansDialog (the purchase screens' onBuySelected) opened while the products still load. */
    @Test
    public void thePlansDialogOpensEmptyWhileProductsLoadAndListsThemOnceLoaded() {
        RedesignHomeActivity home = testApp.openHome();
        FragmentManager fragments = home.getSupportFragmentManager();
        testApp.app.initBillingManager();   // billing set up afresh: products not answered yet
        home.onBuySelected("Home");
        fragments.executePendingTransactions();
        RecyclerView plans = fragments.findFragmentByTag("fragment_purchase").requireView().findViewById(R.id.purchasePlanRecycler);
        // Before the products arrive, the plan list has no adapter at all, not an empty one.
        assertEquals(null, plans.getAdapter());

        // idle delivers the product details, so the second onBuySelected builds a list of three
        // plans.
        idle();
        home.onBuySelected("Home");
        fragments.executePendingTransactions();
        plans = fragments.findFragmentByTag("fragment_purchase").requireView().findViewById(R.id.purchasePlanRecycler);
        assertNotNull(plans.getAdapter());
        assertEquals(3, plans.getAdapter().getItemCount());
    }
}
