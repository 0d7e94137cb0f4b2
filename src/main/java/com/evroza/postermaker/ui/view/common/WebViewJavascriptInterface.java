/*
 * Bridges a page running in a WebView to native code: each annotated method can be called from
 * JavaScript once the object is registered on the WebView. Most methods only forward their
 * arguments to a host-supplied JavascriptInterfaceCallback. The rest answer directly from
 * preferences, remote config through AppUtil, or files under the app's files and cache
 * directories. Three remote flags are read once in the constructor and kept for the object's life,
 * while other remote lookups happen on every call. The bundled default audio and watermark
 * resources are copied into files storage on first request, and their absolute paths are returned
 * from then on.
 */
package com.evroza.postermaker.ui.view.common;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.util.AppConstants;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class WebViewJavascriptInterface {
    WebView webView;
    Context mContext;
    Activity activity;
    /**
     * These three flags are fetched once in the constructor, so a later change to those remote
     * keys is not seen by this instance; they gate crashLog, callGC and enableCache()
     * respectively.
     */
    boolean enableWebviewLog;
    boolean enableWebviewGC;
    boolean enableCache;

    /**
     * Delegate for almost every UI or storage action; the forwarding methods call it without a
     * null check, so it must be non-null.
     */
    JavascriptInterfaceCallback javascriptInterfaceCallback;
    PreferenceManager preferenceManager;

    /**
     * The context serves preferences, files, resources and remote config; the activity is used
     * only by trackScreen.
     */
    public WebViewJavascriptInterface(JavascriptInterfaceCallback callback, Context context, Activity activity, WebView webView) {
        mContext = context;
        this.activity = activity;
        this.webView = webView;
        javascriptInterfaceCallback = callback;
        preferenceManager = new PreferenceManager(mContext);
        enableWebviewLog = AppUtil.getRemoteBooleanValue(mContext, "webview_log");
        enableWebviewGC = AppUtil.getRemoteBooleanValue(mContext, "webview_gc");
        enableCache = AppUtil.getRemoteBooleanValue(mContext, "webview_enable_cache");
    }

    @JavascriptInterface
    public boolean canShowOfflineFont() {
        // Reads false when the offlinefont preference was never stored.
        return preferenceManager.getBooleanValue("offlinefont", false);
    }

    /**
     * Returns true for premium users, or when the remote enable_pro flag is off. Otherwise the
     * host is asked to show the premium popup and false is returned, so the page should block the
     * feature. For example, a non-premium user with enable_pro set to true gets the popup and a
     * false result.
     */
    @JavascriptInterface
    public boolean canShowPremiumFeature(String callFrom, String feature) {
        if (!preferenceManager.isPremium()) {
            boolean enable = AppUtil.getRemoteBooleanValue(mContext, "enable_pro");
            if (enable) {
                javascriptInterfaceCallback.showPremiumPopup(callFrom, feature);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @JavascriptInterface
    public boolean enableCache() {
        return enableCache;
    }

    @JavascriptInterface
    public void ackBack(String id) {
    }

    @JavascriptInterface
    public String readFile(String url) {
        return javascriptInterfaceCallback.readFile(url);
    }

    @JavascriptInterface
    public void readTemplate(String data) {
        javascriptInterfaceCallback.readTemplate(data);
    }

    /**
     * Only builds the path to cache/video; the directory is not created here.
     */
    @JavascriptInterface
    public String getVideoDirectory() {
        return FileUtils.getFile(mContext.getCacheDir(), "video").getAbsolutePath();
    }

    @JavascriptInterface
    public void saveDraft(String draft, String image) {
        javascriptInterfaceCallback.saveDraft(draft, image);
    }

    @JavascriptInterface
    public void saveDraftAndClose(String draft, String image) {
        javascriptInterfaceCallback.saveDraftAndClose(draft, image);
    }

    @JavascriptInterface
    public String getDraftData() {
        // If the draft file is missing or unreadable, the IOException is printed and the empty
        // string below is returned, so the page should treat "" as no draft.
        File dirFile = FileUtils.getFile(mContext.getFilesDir(), "draft", "draft.json");
        try {
            return FileUtils.readFileToString(dirFile, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    @JavascriptInterface
    public String getDraftImage() {
        // The path is returned whether or not the image file exists.
        File dirFile = FileUtils.getFile(mContext.getFilesDir(), "draft", "image", "draft.png");
        return dirFile.getAbsolutePath();
    }

    @JavascriptInterface
    public void saveCanvasState(String id, String data) {
        javascriptInterfaceCallback.saveCanvasState(id, data);
    }

    @JavascriptInterface
    public String getCanvasStateJsonUrl(String id) {
        return javascriptInterfaceCallback.getCanvasStateJsonUrl(id);
    }

    @JavascriptInterface
    public void deleteCanvasState(String id) {
        javascriptInterfaceCallback.deleteCanvasState(id);
    }

    @JavascriptInterface
    public void trackScreen(String name) {
        AppUtil.trackScreen(activity, name);
    }

    @JavascriptInterface
    public void trackEvent(String category, String action, String view) {
        AppUtil.trackEvent(mContext, category, action, view);
    }

    @JavascriptInterface
    public void showAd() {
        javascriptInterfaceCallback.showAd();
    }

    /**
     * The data argument is not passed on, so this behaves exactly like the no-argument
     * closeActivity().
     */
    @JavascriptInterface
    public void closeActivity(String data) {
        javascriptInterfaceCallback.closeActivity();
    }

    @JavascriptInterface
    public void showBg() {
        javascriptInterfaceCallback.showBackground();
    }

    @JavascriptInterface
    public void showBgSearch() {
        javascriptInterfaceCallback.showBackgroundSearch();
    }

    @JavascriptInterface
    public void showPrint() {
        javascriptInterfaceCallback.showPrint();
    }

    /**
     * Overload with explicit pixel size; the two-argument version below forwards to the callback's
     * matching overload.
     */
    @JavascriptInterface
    public void saveImage(String dataUrl, String id, int width, int height) {
        javascriptInterfaceCallback.saveImage(dataUrl, id, width, height);
    }

    @JavascriptInterface
    public void saveFiles(String data) {
        javascriptInterfaceCallback.saveFiles(data);
    }

    @JavascriptInterface
    public void saveImage(String dataUrl, String id) {
        javascriptInterfaceCallback.saveImage(dataUrl, id);
    }

    @JavascriptInterface
    public void saveEdit(String dataUrl, String type, String category, String id, int width, int height, String thumbnail, String tags) {
        javascriptInterfaceCallback.saveEdit(dataUrl, type, category, id, width, height, thumbnail, tags);
    }

    @JavascriptInterface
    public boolean isPremium() {
        return preferenceManager.isPremium();
    }

    /**
     * The copy happens only when the target file is absent, so later calls reuse it. getIdentifier
     * returns 0 when no raw resource has that name, and openRawResource then throws; that
     * exception, like any other failure here, is logged and "" is returned.
     */
    @JavascriptInterface
    public String getDefaultAudioFile() {
        String fileName = "";
        try {
            File path = FileUtils.getFile(mContext.getFilesDir());
            File file = new File(path, "default_music.mp3");
            if (!file.exists()) {
                // Looked up by name at run time, so the raw resource must be named default_music.
                InputStream fileInputStream = mContext.getResources().openRawResource(mContext.getResources().getIdentifier("default_music", "raw", mContext.getPackageName()));
                FileUtils.copyInputStreamToFile(fileInputStream, file);
            }
            fileName = file.getAbsolutePath();
        } catch (Exception exception) {
            AppUtil.logException(exception);
        }
        return fileName;
    }

    /**
     * Same copy-on-first-use pattern as getDefaultAudioFile, for the raw resource named watermark;
     * "" is returned on any failure.
     */
    @JavascriptInterface
    public String getWaterMarkFile() {
        String fileName = "";
        try {
            File path = FileUtils.getFile(mContext.getFilesDir());
            File file = new File(path, "watermark.png");
            if (!file.exists()) {
                InputStream fileInputStream = mContext.getResources().openRawResource(mContext.getResources().getIdentifier("watermark", "raw", mContext.getPackageName()));
                FileUtils.copyInputStreamToFile(fileInputStream, file);
            }
            fileName = file.getAbsolutePath();
        } catch (Exception exception) {
            AppUtil.logException(exception);
        }
        return fileName;
    }

    @JavascriptInterface
    public String getLanguage() {
        return preferenceManager.getLanguage();
    }

    @JavascriptInterface
    public void uploadImage() {
        javascriptInterfaceCallback.uploadImage();
    }

    @JavascriptInterface
    public void uploadImageWithoutCrop() {
        javascriptInterfaceCallback.uploadImageWithoutCrop();
    }

    @JavascriptInterface
    public String getFonts() {
        return javascriptInterfaceCallback.getFonts();
    }

    @JavascriptInterface
    public String getFontCssUrl() {
        return javascriptInterfaceCallback.getFontCssUrl();
    }

    @JavascriptInterface
    public String getMyFonts() {
        return javascriptInterfaceCallback.getMyFonts();
    }

    @JavascriptInterface
    public String getMyFontCssUrl() {
        return javascriptInterfaceCallback.getMyFontCssUrl();
    }

    @JavascriptInterface
    public void removeBg(String fileUrl) {
        javascriptInterfaceCallback.removeBg(fileUrl);
    }

    @JavascriptInterface
    public void inPaint(String fileUrl, String maskUrl, boolean edit, boolean serverEdit) {
        javascriptInterfaceCallback.inPaint(fileUrl, maskUrl, edit, serverEdit);
    }

    @JavascriptInterface
    public void showTextures() {
        javascriptInterfaceCallback.showTextures();
    }

    @JavascriptInterface
    public void showTextEffects() {
        javascriptInterfaceCallback.showTextEffects();
    }

    @JavascriptInterface
    public void showCrop() {
        javascriptInterfaceCallback.showCrop();
    }

    @JavascriptInterface
    public void showFrames() {
        javascriptInterfaceCallback.showFrames();
    }

    @JavascriptInterface
    public void showStickers() {
        javascriptInterfaceCallback.showStickers();
    }

    @JavascriptInterface
    public void selectAudio() {
        javascriptInterfaceCallback.selectAudio();
    }

    @JavascriptInterface
    public void loadOnlineTemplate(int templateId) {
        javascriptInterfaceCallback.loadOnlineTemplate(templateId);
    }

    @JavascriptInterface
    public void replaceImage() {
        javascriptInterfaceCallback.replaceImage();
    }

    @JavascriptInterface
    public String getOnlineTemplatesUrl() {
        // Returns a content URI for files/data/onlinetemplate under the app's custom FileProvider
        // authority, so the page never sees a raw file path. When the file is absent it returns
        // "".
        File file = FileUtils.getFile(mContext.getFilesDir(), "data", "onlinetemplate");
        boolean exists = file.exists();
        return exists ? FileProvider.getUriForFile(mContext, mContext.getString(R.string.file_provider_authority_custom), file).toString() : "";
    }

    @JavascriptInterface
    public String getOnlineTemplates() {
        // Serialises whatever the data handler returns straight to JSON; Gson writes a null result
        // as the text null.
        return new Gson().toJson(AppServerDataHandler.getInstance(mContext).getTemplateDataDirect());
    }

    @JavascriptInterface
    public void showTemplates() {
        javascriptInterfaceCallback.showTemplates();
    }

    @JavascriptInterface
    public void showTemplateCategory(String key) {
        javascriptInterfaceCallback.showTemplatesCategory(key);
    }

    @JavascriptInterface
    public boolean isNetworkAvailable() {
        return AppUtil.isNetworkAvailable(mContext);
    }

    @JavascriptInterface
    public void showFontDownload() {
        javascriptInterfaceCallback.showFontDownload();
    }

    @JavascriptInterface
    public void uploadFont() {
        javascriptInterfaceCallback.uploadFont();
    }

    /**
     * No public share URL exists yet at this point, so an empty string fills the first argument of
     * showVideoPreview.
     */
    @JavascriptInterface
    public void saveVideo(long totalTime, String outputUrl, String dataUri, String creativeId) {
        javascriptInterfaceCallback.showVideoPreview("", totalTime, outputUrl, dataUri, creativeId);
    }

    /**
     * The default is returned only when the remote lookup throws. A missing key yields whatever
     * AppUtil.getRemoteBooleanValue returns, not defaultValue.
     */
    @JavascriptInterface
    public boolean getRemoteBooleanValue(String key, boolean defaultValue) {
        try {
            return AppUtil.getRemoteBooleanValue(mContext, key);
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return defaultValue;
    }

    @JavascriptInterface
    public void share(String url) {
        AppUtil.shareText(url, mContext);
    }

    /**
     * As with the boolean variant, defaultValue is used only when the lookup throws.
     */
    @JavascriptInterface
    public String getRemoteStringValue(String key, String defaultValue) {
        try {
            return AppUtil.getRemoteStringValue(mContext, key);
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return defaultValue;
    }

    @JavascriptInterface
    public void saveDataUri(String data) {
        javascriptInterfaceCallback.saveDataUri(data);
    }

    @JavascriptInterface
    public String getPremiumCost() {
        return AppConstants.premiumCost;
    }

    @JavascriptInterface
    public void setProfileFilled(boolean isProfileFilled) {
        preferenceManager.setProfileFilled(isProfileFilled);
    }

    /**
     * Reuses saveEdit with null type, category and thumbnail and a size of 0 by 0, so callback
     * implementations must accept those values.
     */
    @JavascriptInterface
    public void saveEditOnly(String outputUrl, String creativeId, String tags) {
        javascriptInterfaceCallback.saveEdit(outputUrl, null, null, creativeId, 0, 0, null, tags);
    }

    @JavascriptInterface
    public void setName(String name) {
        preferenceManager.setName(name);
    }

    /**
     * Messages are dropped unless webview_log was true when this object was built.
     */
    @JavascriptInterface
    public void crashLog(String error) {
        if (enableWebviewLog) {
            AppUtil.addFirebaseLog(error);
        }
    }

    /**
     * Does nothing unless webview_gc was true when this object was built.
     */
    @JavascriptInterface
    public void callGC() {
        if (enableWebviewGC) {
            AppUtil.callGC();
        }
    }

    @JavascriptInterface
    public void purchasePremium() {
        javascriptInterfaceCallback.purchasePremium();
    }

    /**
     * No-argument counterpart of closeActivity(String); both reach the same callback.
     */
    @JavascriptInterface
    public void closeActivity() {
        javascriptInterfaceCallback.closeActivity();
    }

    @JavascriptInterface
    public boolean isRated() {
        return preferenceManager.getRated();
    }

    /**
     * The rated flag is set right after AppUtil.rate returns, without any result from it, so
     * isRated reports true from then on.
     */
    @JavascriptInterface
    public void rate() {
        AppUtil.rate(mContext);
        preferenceManager.setRated(true);
    }

    @JavascriptInterface
    public void external(String url) {
        AppUtil.externalUrl(url, mContext);
    }


    /**
     * Contract the hosting screen implements. Bridge methods mostly forward to a member here with
     * the same arguments; saveVideo maps to showVideoPreview and saveEditOnly to saveEdit.
     */
    public interface JavascriptInterfaceCallback {
        String readFile(String url);

        void readTemplate(String data);

        void saveDraft(String draft, String image);

        void saveDraftAndClose(String draft, String image);

        void saveDataUri(String dataUri);

        void saveCanvasState(String canvasId, String data);

        void deleteCanvasState(String canvasId);

        String getCanvasStateJsonUrl(String canvasId);

        void showAd();

        void closeActivity();

        void showBackground();

        void showBackgroundSearch();

        void showPrint();

        void saveImage(String dataUrl, String designId);

        void saveImage(String dataUrl, String designId, int width, int height);

        /**
         * Some arguments may be null and the size 0 by 0 when the call comes through saveEditOnly.
         */
        void saveEdit(String dataUrl, String type, String category, String id, int width, int height, String thumbnail,
                String tags);

        void isPremium();

        void uploadImage();

        void uploadImageWithoutCrop();

        String getFonts();

        String getFontCssUrl();

        String getMyFonts();

        String getMyFontCssUrl();

        void removeBg(String fileUrl);

        void inPaint(String fileUrl, String maskUrl, boolean edit, boolean serverEdit);

        void showTextures();

        void showTextEffects();

        void showCrop();

        void showFrames();

        void showStickers();

        void selectAudio();

        void loadOnlineTemplate(int templateId);

        void replaceImage();

        void showTemplates();

        void showTemplatesCategory(String key);

        void showFontDownload();

        void uploadFont();

        /**
         * publicShareUrl is empty when the call comes from saveVideo.
         */
        void showVideoPreview(String publicShareUrl, long totalTime, String url, String dataUri, String id);

        void purchasePremium();

        void saveFiles(String data);

        /**
         * Called by canShowPremiumFeature just before it returns false to the page.
         */
        void showPremiumPopup(String callFrom, String feature);
    }
}
