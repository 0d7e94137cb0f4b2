/*
 * Checks that tapping the home's Saved button shows the saved fragment immediately, whether or not
 * an interstitial is attempted. Ad load attempts are counted from Robolectric's log: an unpaid
 * user gives one "No fill." entry under the MyAdUtil tag, a premium user none.
 */
package com.evroza.postermaker.util;

import static com.evroza.postermaker.TestApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evroza.postermaker.R;
import com.evroza.postermaker.TestApp;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignSavedFragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Interstitials before navigation (the home's Saved button): no ad fills, so nothing waits. */
@RunWith(RobolectricTestRunner.class)
public class MyAdUtilTest {

    @Rule
    public final TestApp testApp = new TestApp();

    /** The ad loads MyAdUtil asked for since the log was cleared: each logs why it failed. */
    private static List<String> failedAdLoads() {
        // Keeps only "No fill." messages under the MyAdUtil tag; other lines from that tag are
        // ignored.
        return ShadowLog.getLogsForTag("MyAdUtil").stream()
                .filter(log -> log.msg.equals("No fill.")).map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void anInterstitialBeforeNavigationDoesNotHoldIt() {
        RedesignHomeActivity home = testApp.openHome();
        // Cleared after the home opens, so only loads caused by the tap are counted.
        ShadowLog.clear();

        home.findViewById(R.id.bottomSave).performClick();
        idle();
        assertEquals(1, failedAdLoads().size());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof RedesignSavedFragment);
    }

    @Test
    public void aPremiumUserIsShownNoAd() {
        RedesignHomeActivity home = testApp.openHome();
        // Set after the home has opened, so the premium check that skips the ad happens at the
        // tap.
        testApp.app.getPreferenceManager().setPremium(true);   // as a purchase sets it
        ShadowLog.clear();

        home.findViewById(R.id.bottomSave).performClick();
        idle();
        assertEquals(0, failedAdLoads().size());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof RedesignSavedFragment);
    }
}
