/*
 * Runs the home's notification permission dialog in Robolectric. Each test opens the home through
 * the TestApp rule, clicks one of the dialog's two buttons and idles. It then opens the home again
 * to see whether the dialog returns. Next leads to Android's permission request, and after a
 * refusal no later home asks again. Later only holds the question back until the test clears the
 * app's notifDialogCancelled flag, which stands for a new run.
 */
package com.evroza.postermaker.util;

import static com.evroza.postermaker.TestApp.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.evroza.postermaker.R;
import com.evroza.postermaker.TestApp;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** The notification permission: the home's dialog explains, then Android is asked, once. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionDialogTest {

    @Rule
    public final TestApp testApp = new TestApp();

    /**
     * Gives null when the home holds no fragment under this tag, so one lookup checks both that
     * the dialog was shown and that it was dismissed.
     */
    private NotificationPermissionDialog dialogOn(RedesignHomeActivity home) {
        return (NotificationPermissionDialog) home.getSupportFragmentManager().findFragmentByTag("fragment_notification_permission");
    }

    @Test
    public void theHomeAsksForNotificationsOnce() {
        RedesignHomeActivity home = testApp.openHome();
        dialogOn(home).getView().findViewById(R.id.likeLabel).performClick();   // Next
        idle();
        PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
        assertNull(dialogOn(home));
        // Robolectric records the request but never answers it, so the refusal is passed to the
        // activity by hand, with the code and permissions taken from the recorded request.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});   // Android's answer: refused

        assertNull(dialogOn(testApp.openHome()));   // not asked again
    }

    @Test
    public void laterPutsTheQuestionOffForThisRunOnly() {
        RedesignHomeActivity home = testApp.openHome();
        dialogOn(home).getView().findViewById(R.id.remindLater).performClick();
        idle();

        assertNull(dialogOn(testApp.openHome()));
        assertFalse(testApp.app.getPreferenceManager().notifDialogRejected());   // a new run asks again
        testApp.app.notifDialogCancelled = false;   // a new run
        assertNotNull(dialogOn(testApp.openHome()));
    }
}
