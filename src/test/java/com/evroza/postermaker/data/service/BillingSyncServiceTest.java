package com.evroza.postermaker.data.service;

import static com.evroza.postermaker.TestApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.evroza.postermaker.TestApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The billing sync the home starts beside its other syncs. */
@RunWith(RobolectricTestRunner.class)
public class BillingSyncServiceTest {

    @Rule
    public final TestApp testApp = new TestApp();

    @Test
    public void theHomesBillingSyncSetsUpBillingThatFailedAtStart() {
        BillingClient.setUnavailableForTest(true);
        testApp.startHome();
        assertFalse(testApp.app.billingManager.isReady());

        BillingClient.setUnavailableForTest(false);
        Intent sync;
        do {
            sync = shadowOf(testApp.app).getNextStartedService();
        } while (!sync.getComponent().getClassName().equals(BillingSyncService.class.getName()));
        Robolectric.buildService(BillingSyncService.class, sync).create().get().onHandleIntent(sync);
        idle();
        assertTrue(testApp.app.billingManager.isReady());
        assertEquals(2, testApp.app.billingManager.subscriptionProductDetails.size());
    }
}
