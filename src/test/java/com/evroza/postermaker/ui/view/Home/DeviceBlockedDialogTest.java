package com.evroza.postermaker.ui.view.Home;

import static com.evroza.postermaker.data.service.SyncedContent.await;
import static com.evroza.postermaker.data.service.SyncedContent.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.DialogFragment;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.service.SyncedContent;
import com.evroza.postermaker.util.BillingManager;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The blocked-device notice the home shows, and its restore. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBlockedDialogTest {

    @Rule
    public SyncedContent content = new SyncedContent(Map.of("device_blocked", "true"));

    @Test
    public void restoreWithBillingNotConnectedConnectsAgainAndAnswers() throws Exception {
        DialogFragment blocked = shown(content.openHome().getSupportFragmentManager(), "fragment_device_blocked");
        MyApplication app = (MyApplication) blocked.requireContext().getApplicationContext();
        app.billingManager = new BillingManager(app, null, app.getPreferenceManager());   // never connected

        blocked.requireView().findViewById(R.id.deviceBlockedRestore).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        View loading = blocked.requireView().findViewById(R.id.loading_view);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(app.getString(R.string.not_premium), ((TextView)
                ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
