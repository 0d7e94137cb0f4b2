/*
 * Walks one long path through the app's screens in the order a user meets them, checking through
 * reachable that every control the app's code taps is shown, has a size and lies wholly inside the
 * window. These are the save and download dialogs, the image list, the pickers, the image confirm
 * and crop dialogs, the video success screen and the home's Pro offer in its variants. dialog
 * finds a shown dialog by tag and checks its controls, close dismisses one and settles, and
 * premium opens the purchase dialog from the home's Pro button. Billing availability and a remote
 * config flag are switched partway through, and billing is restored before the flag test.
 */
package com.evroza.postermaker.ui.view.common;

import static com.evroza.postermaker.TestApp.await;
import static com.evroza.postermaker.TestApp.open;
import static com.evroza.postermaker.TestApp.row;
import static com.evroza.postermaker.TestApp.settle;
import static com.evroza.postermaker.TestApp.shown;
import static com.evroza.postermaker.TestApp.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.evroza.postermaker.R;
import com.evroza.postermaker.TestApp;
import com.evroza.postermaker.ui.view.Image.ImageListActivity;
import com.evroza.postermaker.ui.view.RedesignHome.RedesignHomeActivity;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The screens as the app opens them, at the 360x740dp window: each control the code taps shows,
 * has a size and lies inside the window (once its scroll, if any, brings it in).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenControlsTest {

    @Rule
    public final TestApp content = TestApp.synced();

    /** The controls (a view, or the view with each id in it) show, sized, inside their window. */
    private static void reachable(View screen, int... ids) {
        // Settling first lets pending fragment transactions and layout finish, so sizes and
        // positions are final before any check.
        settle();
        for (int id : ids) {
            // An id of 0 means the given view itself, which the messages call "row".
            View control = id == 0 ? screen : screen.findViewById(id);
            String name = id == 0 ? "row" : screen.getResources().getResourceEntryName(id);
            assertTrue(name + " shows", control != null && control.isShown());
            // Passing true asks any scrolling parent to bring the whole control in at once; idle
            // then lets that scroll take effect before positions are read.
            control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
            TestApp.idle();
            Rect inWindow = new Rect();
            assertTrue(name + " has a size", control.getWidth() > 0 && control.getHeight() > 0);
            // The visible rect must equal the full width and height, so a control clipped even
            // partly by the window or a parent fails, not only one wholly off screen.
            assertTrue(name + " lies inside the window", control.getGlobalVisibleRect(inWindow)
                    && inWindow.width() == control.getWidth() && inWindow.height() == control.getHeight());
        }
    }

    /**
     * Returns the dialog's root view so callers can reach inner views after its controls pass.
     */
    private static View dialog(FragmentManager fragments, String tag, int... ids) {
        DialogFragment dialog = shown(fragments, tag);
        View view = dialog.requireView();
        reachable(view, ids);
        return view;
    }

    private static void close(FragmentManager fragments, String tag) {
        ((DialogFragment) fragments.findFragmentByTag(tag)).dismiss();
        // Settling commits the dismissal, so the next lookup by the same tag cannot find the old
        // dialog.
        settle();
    }

    private View premium(RedesignHomeActivity home, int... ids) {
        home.findViewById(R.id.bottomPro).performClick();
        return dialog(home.getSupportFragmentManager(), "fragment_purchase", ids);
    }

    @Test
    public void eachScreensTappedControlsShowInsideTheWindow() throws Exception {
        EditorPage editor = EditorPage.newDesign();
        FragmentManager dialogs = editor.fragment.getChildFragmentManager();
        editor.run(() -> editor.bridge.saveImage(WebViewFragmentTest.PNG_URL, "poster_1", 1080, 1920));
        // A 1080x1920 image save opens the save success dialog, whose share list is taken from the
        // returned root.
        RecyclerView share = dialog(dialogs, "fragment_save_success", R.id.backButton, R.id.pixelEdit, R.id.view)
                .findViewById(R.id.shareMenuRecycler);
        // The last share row lies furthest down, so checking it shows the list can bring its end
        // inside the window.
        reachable(row(share, share.getAdapter().getItemCount() - 1).itemView, 0);
        close(dialogs, "fragment_save_success");

        editor.run(() -> editor.bridge.saveDataUri(WebViewFragmentTest.PNG_URL));
        dialog(dialogs, "fragment_download", R.id.closeDownload, R.id.share, R.id.viewDownload)
                .findViewById(R.id.viewDownload).performClick();
        settle();
        reachable(open(ImageListActivity.class).getWindow().getDecorView(), R.id.back);

        editor.bridge.selectAudio();
        RecyclerView audio = dialog(dialogs, "fragment_audio_select", R.id.back, R.id.upload).findViewById(R.id.audioListRecycler);
        reachable(row(audio, 0).itemView, R.id.download);
        close(dialogs, "fragment_audio_select");

        editor.bridge.showStickers();
        tap(dialog(dialogs, "fragment_sticker_package", R.id.backButton).findViewById(R.id.stickerPackageRecycler), 1);
        // The item dialog is looked up in the package dialog's child manager, where the package
        // tap added it.
        dialog(dialogs.findFragmentByTag("fragment_sticker_package").getChildFragmentManager(), "fragment_sticker_item", R.id.backButton);
        close(dialogs, "fragment_sticker_package");
        // The pickers and tags are paired by index; each picker only needs its back button checked
        // before closing.
        Runnable[] pickers = {editor.bridge::showBg, editor.bridge::showTextEffects, editor.bridge::showTextures};
        String[] tags = {"fragment_bg_package", "fragment_text_effect", "fragment_texture"};
        for (int i = 0; i < pickers.length; i++) {
            pickers[i].run();
            dialog(dialogs, tags[i], R.id.backButton);
            close(dialogs, tags[i]);
        }

        View confirm = editor.pickImage().requireView();
        reachable(confirm, R.id.backButton, R.id.cropButton, R.id.okButton);
        confirm.findViewById(R.id.cropButton).performClick();
        RecyclerView ratios = dialog(dialogs, "fragment_crop", R.id.cancel, R.id.ok).findViewById(R.id.aspect_recycler);
        // Row 0 is checked as a whole view, row 1 by its aspect ratio preview.
        reachable(row(ratios, 0).itemView, 0);
        reachable(row(ratios, 1).itemView, R.id.aspect_ratio_preview);

        // the video's success screen as its notification opens it; left and back, its play button
        ActivityController<VideoSuccessActivity> video = Robolectric.buildActivity(VideoSuccessActivity.class,
                new Intent(content.app, VideoSuccessActivity.class).putExtra("uri", "content://media/external/video/media/1")).setup();
        View videoSaved = dialog(video.get().getSupportFragmentManager(), "fragment_save_success", R.id.backButton, R.id.view);
        video.pause();
        // The play button is checked only after pause, the state in which the screen shows it.
        reachable(videoSaved, R.id.videoPreviewPlay);

        // the home's Pro: the offer page, then with the store unavailable, its error
        RedesignHomeActivity home = content.openHome();
        premium(home, R.id.back, R.id.planInclude1, R.id.planInclude2, R.id.planInclude3, R.id.purchaseCard, R.id.restore_subscription);
        close(home.getSupportFragmentManager(), "fragment_purchase");
        // With billing unavailable and the billing manager initialised again, the purchase dialog
        // shows tryNow and hides the plans; both are restored at once so later steps get working
        // billing.
        BillingClient.setUnavailableForTest(true);
        content.app.initBillingManager();
        assertFalse(premium(home, R.id.back, R.id.tryNow).findViewById(R.id.planInclude1).isShown());
        close(home.getSupportFragmentManager(), "fragment_purchase");
        BillingClient.setUnavailableForTest(false);
        content.app.initBillingManager();

        // the single-page offer: Close closes it, Continue starts the purchase
        content.server.pointRemoteConfigHere(Map.of("show_new_pro_page", "false"));
        // Fetching and activating applies the flag before the next premium call, which then opens
        // the single-page offer.
        content.app.getFirebaseRemoteConfig().fetchAndActivate();
        premium(home, R.id.back, R.id.planInclude1, R.id.purchaseCard, R.id.restore_subscription).findViewById(R.id.back).performClick();
        settle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("fragment_purchase"));
        // With a recorded purchase, the card's click completes it, and await holds until the
        // preference manager reports premium.
        BillingClient.recordPurchaseForTest("poster_monthly_plan");
        premium(home, R.id.purchaseCard).findViewById(R.id.purchaseCard).performClick();
        await(() -> content.app.getPreferenceManager().isPremium());
    }
}
