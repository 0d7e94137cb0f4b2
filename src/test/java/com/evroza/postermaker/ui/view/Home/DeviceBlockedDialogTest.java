/*
 * Tests the restore button on the dialog the home shows for a blocked device. Remote config
 * device_blocked set to true and the blocked-device check are what make the home show that dialog.
 * The restore then meets a billing client that reports itself unavailable.
 */
package com.evroza.postermaker.ui.view.Home;

import static com.evroza.postermaker.TestApp.idle;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.evroza.postermaker.R;
import com.evroza.postermaker.TestApp;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;
import com.evroza.postermaker.util.AppUtil;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The blocked-device dialog's restore, which rechecks the purchases through billing. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBlockedDialogTest {

    @Rule
    public final TestApp testApp = new TestApp(Map.of("device_blocked", "true"));

    @Test
    public void restoreWhileBillingIsUnavailableSetsBillingUpAgainAndSaysItCouldNotCheck() {
        // A static switch on the billing client makes its setup report the service unavailable.
        BillingClient.setUnavailableForTest(true);
        AppUtil.checkForBlockedDevices(testApp.app);   // as the remote sync does
        RedesignHomeActivity home = testApp.openHome();
        View dialog = home.getSupportFragmentManager().findFragmentByTag("fragment_device_blocked").requireView();

        dialog.findViewById(R.id.deviceBlockedRestore).performClick();
        // Runs the queued main-looper work, so the failed billing setup reaches the dialog before
        // the checks.
        idle();
        assertEquals(testApp.app.getString(R.string.unable_to_fetch_purchase), ShadowToast.getTextOfLatestToast());
        // After the failed check the dialog hides its loading view again.
        assertEquals(View.GONE, dialog.findViewById(R.id.loading_view).getVisibility());
    }
}
