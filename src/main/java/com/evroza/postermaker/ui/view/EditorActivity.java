/*
 * Hosts the poster editor inside a WebViewFragment and relays events from the app's dialogs and
 * fragments to it. Static helpers build intents whose extras describe what to open: a named poster
 * or template, a new design, a feature, or the saved draft. onCreate turns the non-blank extras
 * into a query string, appends it to the editorPath string resource, and installs the fragment in
 * editorHolder. Most listener callbacks forward to that fragment only when the field is set, and
 * several are left empty. The back key goes to the fragment first, and the activity finishes if
 * the fragment does not consume it.
 */
package com.evroza.postermaker.ui.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.ui.view.Home.HomeTemplateFragment;
import com.evroza.postermaker.ui.view.Image.ui.imagechoose.BackgroundTaskListener;
import com.evroza.postermaker.ui.view.common.AllTemplateListDialog;
import com.evroza.postermaker.ui.view.common.CreateNewDialog;
import com.evroza.postermaker.ui.view.common.FontDownloadDialog;
import com.evroza.postermaker.ui.view.common.PurchaseDialog;
import com.evroza.postermaker.ui.view.common.SaveSuccessDialog;
import com.evroza.postermaker.ui.view.common.SingleTemplateListDialog;
import com.evroza.postermaker.ui.view.common.StickerDownloadDialog;
import com.evroza.postermaker.ui.view.common.StickerItemsListDialog;
import com.evroza.postermaker.ui.view.common.TagListDialog;
import com.evroza.postermaker.ui.view.common.TemplateDownloadDialog;
import com.evroza.postermaker.ui.view.common.TemplateListFragment;
import com.evroza.postermaker.ui.view.common.TextEffectListDialog;
import com.evroza.postermaker.ui.view.common.TextureItemAdapter;
import com.evroza.postermaker.ui.view.common.UnsplashSearchDialog;
import com.evroza.postermaker.ui.view.common.WebViewFragment;
import com.evroza.postermaker.ui.view.common.background.BgItemsListDialog;
import com.evroza.postermaker.ui.view.common.frames.FramesItemsListDialog;
import com.evroza.postermaker.ui.view.purchase.PurchasePlansDialog;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.LocaleUtil;
import com.evroza.postermaker.util.NewRatingDialog;
import com.evroza.postermaker.util.PreferenceManager;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.util.Date;
import java.util.Map;

public class EditorActivity extends AppCompatActivity
        implements BackgroundTaskListener,
        StickerItemsListDialog.StickerItemListener, TemplateDownloadDialog.TemplateDownloadListener,
        TemplateListFragment.TemplateListListener, UnsplashSearchDialog.BackgroundSearchListener,
        TextEffectListDialog.TextEffectListener, PurchaseDialog.PurchaseDialogListener,
        StickerDownloadDialog.StickerDownloadListener, BgItemsListDialog.BgItemListener,
        FramesItemsListDialog.FramesItemListener, SaveSuccessDialog.SaveDialogListener,
        AllTemplateListDialog.TemplateListListener, HomeTemplateFragment.OnFragmentInteractionListener,
        SingleTemplateListDialog.TemplateListListener, FontDownloadDialog.FontDownloadListener,
        TagListDialog.TagListListener, CreateNewDialog.CreateNewListener, TextureItemAdapter.TextureListener {
    private static final String TAG = "EditorActivity";
    /**
     * Public and non-final. A result with this request code shows the rating dialog, and the
     * result is not passed to the fragment.
     */
    public static int SHARE_INTENT_REQUEST_CODE = 123;
    /**
     * Set once in onCreate. Every forwarding callback checks it for null, so events that arrive
     * before that are dropped instead of crashing.
     */
    private WebViewFragment webViewFragment;
    private int ratingShowCount = 0;

    /**
     * Drops every ".png" from the poster name, so "card.png" becomes "card". liteVersion travels
     * as the string "Y" or "N", which onCreate forwards unchanged. Any exception is logged and
     * swallowed, so a failed start gives the caller no signal.
     */
    public static void openEdit(Context context, String poster, String templateToOpen, boolean liteVersion) {
        try {
            if (poster != null && poster.contains(".png")) {
                poster = poster.replace(".png", "");
            }
            Intent intent = new Intent(context, EditorActivity.class);
            intent.putExtra("editName", poster);
            intent.putExtra("editFileUrl", templateToOpen);
            intent.putExtra("liteVersion", liteVersion ? "Y" : "N");
            context.startActivity(intent);
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }

    /**
     * Puts the same extras as openEdit in the intent but returns it without starting anything.
     * Returns null if building the intent threw.
     */
    public static Intent getOpenEditIntent(Context context, String poster, String templateToOpen, boolean liteVersion) {
        try {
            if (poster != null && poster.contains(".png")) {
                poster = poster.replace(".png", "");
            }
            Intent intent = new Intent(context, EditorActivity.class);
            intent.putExtra("editName", poster);
            intent.putExtra("editFileUrl", templateToOpen);
            intent.putExtra("liteVersion", liteVersion ? "Y" : "N");
            return intent;
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
        return null;
    }

    /**
     * Defaults liteVersion to false, so the editor receives liteVersion=N.
     */
    public static void openEdit(Context context, String poster, String templateToOpen) {
        openEdit(context, poster, templateToOpen, false);
    }

    /**
     * editName is empty, so onCreate's blank check leaves it out of the URL. isNew is set here
     * because onCreate forwards isVideo only when isNew is also true.
     */
    public static void openNew(Context context, boolean isVideo) {
        try {
            Intent intent = new Intent(context, EditorActivity.class);
            intent.putExtra("editName", "");
            intent.putExtra("isNew", true);
            intent.putExtra("isVideo", isVideo);
            context.startActivity(intent);
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }

    public static Intent getOpenNewIntent(Context context, boolean isVideo) {
        try {
            Intent intent = new Intent(context, EditorActivity.class);
            intent.putExtra("editName", "");
            intent.putExtra("isNew", true);
            intent.putExtra("isVideo", isVideo);
            return intent;
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
        return null;
    }

    /**
     * Only feature is set. onCreate therefore sends a query string containing just that parameter.
     */
    public static Intent getOpenFeatureIntent(Context context, String feature) {
        try {
            Intent intent = new Intent(context, EditorActivity.class);
            intent.putExtra("feature", feature);
            return intent;
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
        return null;
    }

    /**
     * Sets only the openDraft flag. Whether a draft file actually exists is checked later, in
     * onCreate.
     */
    public static void openDraft(Context context) {
        try {
            Intent intent = new Intent(context, EditorActivity.class);
            intent.putExtra("openDraft", true);
            context.startActivity(intent);
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
    }

    public static Intent openDraftIntent(Context context) {
        try {
            Intent intent = new Intent(context, EditorActivity.class);
            intent.putExtra("openDraft", true);
            return intent;
        } catch (Exception ex) {
            AppUtil.logException(ex);
        }
        return null;
    }

    @Override
    public void onStickerSelected(String path) {
        if (webViewFragment != null) {
            webViewFragment.onStickerSelected(path);
        }
    }

    @Override
    public void onFrameSelected(String path, String framename) {
        if (webViewFragment != null) {
            webViewFragment.onFrameSelected(path, framename);
        }
    }

    @Override
    public void onFrameRemove(String framename) {
        if (webViewFragment != null) {
            webViewFragment.onFrameRemove(framename);
        }
    }

    /**
     * Both onBgSelected and onBackgroundSelected end in the same fragment method, so upload-free
     * picks from either dialog are handled alike.
     */
    @Override
    public void onBgSelected(String path) {
        if (webViewFragment != null) {
            webViewFragment.onBackgroundSelected(path);
        }
    }

    @Override
    public void onBgUploadSelected() {
        if (webViewFragment != null) {
            webViewFragment.onBgUploadSelected();
        }
    }

    @Override
    public void displayMessage(String message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records whether the previous run crashed and whether this is a recreation, before any
        // setup that could fail.
        AppUtil.addFirebaseLog(TAG, "onCreate: Did crash before:" + FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution());
        AppUtil.addFirebaseLog(TAG, "onCreate: savedInstanceState::" + (savedInstanceState != null));

        //assign firebase if null
        MyApplication myApplication = (MyApplication) getApplication();
        // Re-initialises Firebase when either analytics or remote config is missing, and billing
        // only when its manager is null. App-level settings are reapplied on every create.
        if (myApplication.getFirebaseAnalytics() == null ||  myApplication.getFirebaseRemoteConfig() == null) {
            myApplication.initFirebase();
        }
        if(myApplication.billingManager==null) {
            myApplication.initBillingManager();
        }
        myApplication.initAppLevelSettings();

        // Runs before setContentView, so the layout's resources are loaded after any locale change
        // it makes.
        LocaleUtil.updateResource(this, myApplication.getPreferenceManager());

        setContentView(R.layout.activity_editor);
        // Set only when null, so it keeps the time of the first editor open in this application
        // instance.
        if (myApplication.editorOpenTime == null) {
            myApplication.editorOpenTime = new Date();
        }
        // The local templateToOpen holds the editFileUrl extra, while template holds the extra
        // keyed templateToOpen. Each is sent under its own key below.
        String poster = getIntent().getStringExtra("editName");
        String templateToOpen = getIntent().getStringExtra("editFileUrl");
        String template = getIntent().getStringExtra("templateToOpen");
        String category = getIntent().getStringExtra("category");
        String liteVersion = getIntent().getStringExtra("liteVersion");
        String feature = getIntent().getStringExtra("feature");

        boolean isVideo = getIntent().getBooleanExtra("isVideo", false);
        boolean isNew = getIntent().getBooleanExtra("isNew", false);
        boolean openDraft = getIntent().getBooleanExtra("openDraft", false);
        AppUtil.addFirebaseLog(TAG, "onCreate: isVideo:" + isVideo + ",feature" +feature);
        // "latest", in any letter case, becomes a timestamped name. HH is the 24-hour hour, so
        // 09:15:30 and 21:15:30 produce 091530 and 211530.
        if (poster != null && poster.equalsIgnoreCase("latest")) {
            poster = "poster_saved_" + DateFormat.format("yyyy-MM-dd-HHmmss", new Date());
        }

        // Starts from an empty URI, so the built string is just the query, such as
        // "?editName=card&liteVersion=N". It is appended to editorPath, and appendQueryParameter
        // percent-encodes the values.
        Uri.Builder builder = Uri.parse("").buildUpon();
        if (StringUtils.isNotBlank(poster)) {
            builder.appendQueryParameter("editName", poster);
        }
        if (StringUtils.isNotBlank(templateToOpen)) {
            builder.appendQueryParameter("editFileUrl", templateToOpen);
        }
        if (StringUtils.isNotBlank(template)) {
            builder.appendQueryParameter("templateToOpen", template);
        }
        if (StringUtils.isNotBlank(category)) {
            builder.appendQueryParameter("category", category);
        }
        if (StringUtils.isNotBlank(liteVersion)) {
            builder.appendQueryParameter("liteVersion", liteVersion);
        }
        if (StringUtils.isNotBlank(feature)) {
            builder.appendQueryParameter("feature", feature);
        }
        // isVideo reaches the editor only for new designs. Intents without isNew never send it,
        // even if isVideo is true.
        if (isNew && isVideo) {
            builder.appendQueryParameter("isVideo", "true");
        }
        // openDraft is sent whenever it is requested, but draftPresent only when
        // filesDir/draft/draft.json exists.
        if (openDraft) {
            builder.appendQueryParameter("openDraft", "true");
            File draft = FileUtils.getFile(this.getFilesDir(), "draft", "draft.json");
            if (draft.exists()) {
                builder.appendQueryParameter("draftPresent", "true");
            }
        }
        // Both run before the fragment that hosts the WebView is created.
        AppUtil.callGC();
        MyApplication.initWebViewDataDirectoryNew(this);
        webViewFragment = WebViewFragment.newInstance(getString(R.string.editorPath) + builder.build().toString());

        // replace removes any fragment already in editorHolder, including one restored from saved
        // state, so the field refers to the fragment that is actually shown.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.editorHolder, webViewFragment)
                .commit();

        PreferenceManager preferenceManager = new PreferenceManager(this);
        // Clears the pending-work flag on every editor creation, then logs the webview error state
        // and premium status.
        preferenceManager.setPendingWork(false);
        AppUtil.addFirebaseLog(TAG, "onCreate: Did webview crash::" + preferenceManager.webviewError() + "::IsPRO::" + preferenceManager.isPremium());
    }

    @Override
    public void onPixelChange(int width, int height) {
        if (webViewFragment != null) {
            webViewFragment.onPixelChange(width, height);
        }
    }

    @Override
    public void onBackgroundSelected(String bg_id) {
        if (webViewFragment != null) {
            webViewFragment.onBackgroundSelected(bg_id);
        }
    }

    /**
     * The boolean passed along tells the fragment whether the template came from a download (true)
     * or a direct pick (false).
     */
    @Override
    public void onTemplateDownloaded(OnlineTemplate template) {
        if (webViewFragment != null) {
            webViewFragment.onTemplateSelected(template, true);
        }
    }

    @Override
    public void onTemplateSelected(OnlineTemplate template) {
        if (webViewFragment != null) {
            webViewFragment.onTemplateSelected(template, false);
        }
    }

    @Override
    public void onNewConfirmSelected(boolean discarded) {
        if (webViewFragment != null) {
            webViewFragment.onNewConfirmSelected(discarded);
        }
    }

    @Override
    public void installVideoModule(OnlineTemplate template) {
        //not required
    }

    @Override
    public void onTextEffectSelected(Map<String, Object> effect) {
        if (webViewFragment != null) {
            webViewFragment.onTextEffectSelected(effect);
        }
    }

    @Override
    public void displayProgress(int i) {

    }

    /**
     * Share results trigger the rating dialog. All other results, such as picker results, are
     * forwarded to the fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SHARE_INTENT_REQUEST_CODE) {
            NewRatingDialog.showDialogOnDownload(getSupportFragmentManager(), this);
        } else {
            if (webViewFragment != null) {
                webViewFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onUserLeaveHint() {
        //is called when home button is clicked
        AppUtil.addFirebaseLog(TAG, "onUserLeaveHint: ");
        super.onUserLeaveHint();
    }

    @Override
    public void onFontDownloaded() {
        if (webViewFragment != null) {
            webViewFragment.onFontDownloaded();
        }
    }

    @Override
    public void afterPurchased() {
        if(webViewFragment!=null){
            webViewFragment.afterPurchased();
        }
    }

    /**
     * Opens the plans dialog directly instead of going through the fragment, passing along where
     * the request came from.
     */
    @Override
    public void onBuySelected(String from) {
        PurchasePlansDialog.showDialog(getSupportFragmentManager(), from);
    }

    @Override
    public void onPurchaseDialogClosed() {

    }

    @Override
    public void onTaskStart(Object context) {

    }

    @Override
    public void onTaskCompleted(Object context) {

    }

    /**
     * A downloaded sticker takes the same path as a picked one, so the editor inserts it the same
     * way.
     */
    @Override
    public void onStickerDownloaded(String path) {
        if (webViewFragment != null) {
            webViewFragment.onStickerSelected(path);
        }
    }

    @Override
    public void onNewSelected() {
        if (webViewFragment != null) {
            webViewFragment.onNewSelected();
        }
    }

    @Override
    public void showTemplates() {
        if (webViewFragment != null) {
            webViewFragment.showTemplates();
        }
    }

    @Override
    public void showSingleCategory(String category, String priority) {
        if (webViewFragment != null) {
            webViewFragment.showSingleCategory(category, priority);
        }
    }

    @Override
    public void showSingleCategory(String category, String tagId, boolean goToLast) {
        if (webViewFragment != null) {
            webViewFragment.showSingleCategory(category, tagId, goToLast);
        }
    }

    @Override
    public void onContinueEditing() {
        // Calls the instance openDraft below, not the static openDraft(Context), so it stays in
        // this activity.
        openDraft();
    }

    @Override
    public void openDraft() {
        if (webViewFragment != null) {
            webViewFragment.openDraft();
        }
    }

    @Override
    public void onCategorySelected(String priority) {
        if (webViewFragment != null) {
            webViewFragment.onCategorySelected(priority);
        }
    }

    @Override
    public void onTextureSelected(int position, String path) {
        // The position is dropped; only the texture path reaches the fragment.
        if (webViewFragment != null) {
            webViewFragment.onTextureSelected(path);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back-key press is handled: the fragment's onKeyDown gets the first chance, and if
        // it returns false the activity finishes. Every other key returns false without calling
        // super.onKeyDown.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webViewFragment != null && webViewFragment.onKeyDown(keyCode, event)) {
                return true;
            }
            finish();
        }
        return false;
    }
}
