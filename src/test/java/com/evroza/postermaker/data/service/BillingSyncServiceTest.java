/*
 * Checks that when billing is unavailable as the home opens, the billing sync the home starts sets
 * up billing once the service becomes available again.
 */
package com.evroza.postermaker.data.service;

import static com.evroza.postermaker.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.android.billingclient.api.BillingClient;
import com.evroza.postermaker.TestApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The billing sync the home starts beside its other syncs. */
@RunWith(RobolectricTestRunner.class)
public class BillingSyncServiceTest {

    @Rule
    public final TestApp testApp = new TestApp();

    @Test
    public void theHomesBillingSyncSetsUpBillingThatFailedAtStart() {
        // Billing is made unavailable before the home opens, so the home's own setup cannot
        // succeed.
        BillingClient.setUnavailableForTest(true);
        testApp.openHome();
        assertFalse(testApp.app.billingManager.isReady());

        BillingClient.setUnavailableForTest(false);
        testApp.runStartedServices();   // the home's syncs, the billing sync among them
        await(() -> testApp.app.billingManager.isReady());
        // Ready with two subscription products loaded, which shows the service run completed the
        // setup.
        assertEquals(2, testApp.app.billingManager.subscriptionProductDetails.size());
    }
}
