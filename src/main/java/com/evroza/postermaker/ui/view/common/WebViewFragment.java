package com.evroza.postermaker.ui.view.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.api.ApiClient;
import com.evroza.postermaker.data.api.ApiInterface;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.AppErrors;
import com.evroza.postermaker.data.model.FileDownloadParam;
import com.evroza.postermaker.data.model.ffmpeg.VideoModuleDownloadDialog;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.databinding.FragmentWebViewBinding;
import com.evroza.postermaker.ui.view.Image.ui.imagechoose.DownloadBackgroundTaskListener;
import com.evroza.postermaker.ui.view.common.frames.FramesPackageListDialog;
import com.evroza.postermaker.ui.view.common.background.BgPackageListDialog;
import com.evroza.postermaker.ui.view.purchase.PurchaseDialogWithSlide;
import com.evroza.postermaker.ui.view.purchase.PurchasePlansDialog;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Triple;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The editor: hosts the editor page (R.string.editorPath plus the query EditorActivity builds) in
 * a WebView, with WebViewJavascriptInterface as the page's bridge to the app and MyWebViewClient
 * as its client. Everything the app hands back to the page goes through one page function,
 * {@value #PAGE_RESPONSE_FUNCTION}(handler, data), where data is JSON; the handler names are
 * those of callResponseHandler's callers ("loadinpaint", "video_audioselected", ...) and of the
 * constants below.
 * <p>
 * Bridge calls arrive on the WebView's JavaBridge thread: file work runs there, UI work is posted
 * to the main thread. Dialogs that report to their parent fragment (image confirm, crop, audio,
 * video export, video module install) are shown on the child fragment manager, as are the
 * pickers that report to the activity.
 */
public class WebViewFragment extends Fragment implements WebViewJavascriptInterface.JavascriptInterfaceCallback,
        MyWebViewClient.WebviewClientHandler, ImageConfirmDialog.ImageConfirmListener, CropDialog.CropListener,
        FFMPEGProcessDialog.FFMPEGListener, DownloadBackgroundTaskListener,
        VideoModuleDownloadDialog.VideoModuleDownloadListener {

    private static final String TAG = "WebViewFragment";
    private static final String URL_KEY = "url";
    /** The name the page reaches the bridge by (window.Android). */
    public static final String JS_INTERFACE_NAME = "Android";
    /** The page function that receives every response. */
    public static final String PAGE_RESPONSE_FUNCTION = "androidResponseHandler";

    public static final int RC_PICK_IMAGE = 201;
    public static final int RC_PICK_FONT = 202;

    /** Image picks: the handler the result goes to (and ImageConfirmDialog's selectType). */
    public static final String SELECT_UPLOAD_STICKER = "uploadsticker";
    public static final String SELECT_UPLOAD_STICKER_WITHOUT_CROP = "uploadstickerwithoutcrop";
    public static final String SELECT_REPLACE_STICKER = "replacesticker";
    public static final String SELECT_UPLOAD_BACKGROUND = "uploadbackground";

    // Handlers of the page (see callResponseHandler)
    static final String HANDLER_STICKER = "stickerselected";
    static final String HANDLER_BACKGROUND = "backgroundselected";
    static final String HANDLER_TEXTURE = "textureselected";
    static final String HANDLER_TEXT_EFFECT = "texteffectselected";
    static final String HANDLER_FRAME = "frameselected";
    static final String HANDLER_FRAME_REMOVE = "frameremove";
    static final String HANDLER_CROP_SHAPE = "cropselected";
    static final String HANDLER_CROP_SHAPE_REMOVE = "cropremove";
    static final String HANDLER_PIXEL_CHANGE = "pixelchange";
    static final String HANDLER_LOAD_TEMPLATE = "loadtemplate";
    static final String HANDLER_READ_TEMPLATE = "readtemplate";
    static final String HANDLER_NEW_DESIGN = "newdesign";
    static final String HANDLER_OPEN_DRAFT = "opendraft";
    static final String HANDLER_FONTS = "fontsupdated";
    static final String HANDLER_MY_FONTS = "myfontsupdated";
    static final String HANDLER_AFTER_PURCHASED = "afterpurchased";
    static final String HANDLER_IMAGE_CANCELLED = "imagecancelled";
    static final String HANDLER_REMOVE_BG = "removebg";
    static final String HANDLER_REMOVE_BG_FAILED = "removebgfailed";

    private FragmentWebViewBinding binding;
    private MyWebViewClient myWebViewClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Gson gson = new Gson();
    /** The selectType of the image pick in progress (picker → confirm → crop). */
    private String pendingSelectType = SELECT_UPLOAD_STICKER;

    /** The in-paint result being written (set by InPaintSaveCallback). */
    Disposable inPaintSaveResponseSub;

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebViewBinding.inflate(inflater, container, false);
        WebView webView = binding.webViewFragment;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // the page reads the app's local files (templates, fonts, images) by file URL
        settings.setAllowFileAccessFromFileURLs(true);
        if (!AppUtil.getRemoteBooleanValue(getContext(), "webview_enable_cache")) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        myWebViewClient = new MyWebViewClient(getContext(), webView, this);
        webView.setWebViewClient(myWebViewClient);
        webView.addJavascriptInterface(new WebViewJavascriptInterface(this, getContext(), getActivity(), webView), JS_INTERFACE_NAME);
        binding.loadingView.setVisibility(View.GONE);
        String url = getArguments() != null ? getArguments().getString(URL_KEY) : null;
        AppUtil.addFirebaseLog(TAG, "onCreateView: loading " + url);
        if (url != null) {
            webView.loadUrl(url);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.webViewFragment.removeJavascriptInterface(JS_INTERFACE_NAME);
            binding.webViewFragment.destroy();
        }
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        AppUtil.disposeSubscription(inPaintSaveResponseSub);
        disposables.dispose();
        super.onDestroy();
    }

    // ---- to the page ----

    /**
     * Calls the page's response function with the handler name and jsonArg (a JSON value: a
     * quoted string, an object, ...), on the main thread. Does nothing once the view is gone.
     */
    public void callResponseHandler(String handler, String jsonArg) {
        String script = "if (typeof " + PAGE_RESPONSE_FUNCTION + " === 'function') { "
                + PAGE_RESPONSE_FUNCTION + "(" + gson.toJson(handler) + ", " + (jsonArg == null ? "null" : jsonArg) + "); }";
        runOnUi(() -> {
            if (binding != null) {
                binding.webViewFragment.evaluateJavascript(script, null);
            }
        });
    }

    /** Hides the fragment's loading view, on the main thread. A null fragment is ignored. */
    public static void runHideLoading(WebViewFragment fragment) {
        if (fragment != null) {
            fragment.runOnUi(() -> {
                if (fragment.binding != null) {
                    fragment.binding.loadingView.setVisibility(View.GONE);
                }
            });
        }
    }

    private void showLoading() {
        runOnUi(() -> {
            if (binding != null) {
                binding.loadingView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Writes an in-paint reply's image (base64, under "image", else the reply's first value) to a
     * file: into the gallery when toGallery (the result is the content Uri), else into
     * files/inpaint (the result is the file's path). Empty when there is no image or the write
     * fails.
     */
    public static Optional<String> writeResponseBody(Context context, Map<String, String> body, boolean toGallery) {
        try {
            if (context == null || body == null || body.isEmpty()) {
                return Optional.empty();
            }
            String image = body.containsKey("image") ? body.get("image") : body.values().iterator().next();
            if (StringUtils.isBlank(image)) {
                return Optional.empty();
            }
            String base64 = stripDataUrl(image);
            String name = AppUtil.generateName("inpaint_", ".png");
            if (toGallery) {
                Uri uri = AppUtil.saveImageExternal(context, name, getPicturesFolder(), base64);
                return uri == null ? Optional.empty() : Optional.of(uri.toString());
            }
            File folder = FileUtils.getFile(context.getFilesDir(), "inpaint");
            if (AppUtil.saveImage(name, folder, base64)) {
                return Optional.of(new File(folder, name).getAbsolutePath());
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return Optional.empty();
    }

    // ---- EditorActivity's calls ----

    public void onStickerSelected(String path) {
        callResponseHandler(HANDLER_STICKER, gson.toJson(path));
    }

    public void onBackgroundSelected(String path) {
        callResponseHandler(HANDLER_BACKGROUND, gson.toJson(path));
    }

    public void onTextureSelected(String path) {
        callResponseHandler(HANDLER_TEXTURE, gson.toJson(path));
    }

    public void onTextEffectSelected(Map<String, Object> effect) {
        callResponseHandler(HANDLER_TEXT_EFFECT, gson.toJson(effect));
    }

    /** popupType tells a crop shape (POPUP_CROP) from a frame. */
    public void onFrameSelected(String path, String popupType) {
        callResponseHandler(FramesPackageListDialog.POPUP_CROP.equals(popupType) ? HANDLER_CROP_SHAPE : HANDLER_FRAME, gson.toJson(path));
    }

    public void onFrameRemove(String popupType) {
        callResponseHandler(FramesPackageListDialog.POPUP_CROP.equals(popupType) ? HANDLER_CROP_SHAPE_REMOVE : HANDLER_FRAME_REMOVE, "null");
    }

    public void onBgUploadSelected() {
        pickImage(SELECT_UPLOAD_BACKGROUND);
    }

    /** The page exports the design again at this size (and saves it through saveImage). */
    public void onPixelChange(int width, int height) {
        JsonObject size = new JsonObject();
        size.addProperty("width", width);
        size.addProperty("height", height);
        callResponseHandler(HANDLER_PIXEL_CHANGE, size.toString());
    }

    /**
     * A downloaded template is loaded from its local file; any other is downloaded first
     * (TemplateDownloadDialog), which comes back here through EditorActivity.onTemplateDownloaded.
     */
    public void onTemplateSelected(OnlineTemplate template, boolean downloaded) {
        if (template == null) {
            return;
        }
        if (downloaded) {
            callResponseHandler(HANDLER_LOAD_TEMPLATE, gson.toJson(template.getOfflineTemplateUrl()));
        } else {
            runOnUi(() -> TemplateDownloadDialog.showDialog(getChildFragmentManager(), template));
        }
    }

    /** Starts a new design; a video design needs the video module (offered when missing). */
    public void onNewConfirmSelected(boolean isVideo) {
        runOnUi(() -> {
            if (isVideo && !AppUtil.checkAndInstallVideoModule((MyApplication) requireContext().getApplicationContext(),
                    requireContext(), getChildFragmentManager(), new OnlineTemplate())) {
                return;
            }
            JsonObject design = new JsonObject();
            design.addProperty("isVideo", isVideo);
            callResponseHandler(HANDLER_NEW_DESIGN, design.toString());
        });
    }

    /** Asks image or video (CreateNewDialog) where video is enabled, else starts an image. */
    public void onNewSelected() {
        runOnUi(() -> {
            if (AppUtil.enableVideo(requireContext(), new PreferenceManager(requireContext()))) {
                CreateNewDialog.showDialog(getChildFragmentManager());
            } else {
                onNewConfirmSelected(false);
            }
        });
    }

    /** The page opens the saved draft (getDraftData / getDraftImage). */
    public void openDraft() {
        File draft = FileUtils.getFile(requireContext().getFilesDir(), "draft", "draft.json");
        callResponseHandler(HANDLER_OPEN_DRAFT, String.valueOf(draft.exists()));
    }

    public void onFontDownloaded() {
        callResponseHandler(HANDLER_FONTS, getFonts());
    }

    public void afterPurchased() {
        callResponseHandler(HANDLER_AFTER_PURCHASED, String.valueOf(new PreferenceManager(requireContext()).isPremium()));
    }

    public void showTemplates() {
        runOnUi(() -> AllTemplateListDialog.showDialog(getChildFragmentManager()));
    }

    public void showSingleCategory(String category, String priority) {
        runOnUi(() -> AllTemplateListDialog.showCategoryDialog(getChildFragmentManager(), category));
    }

    public void showSingleCategory(String category, String tagId, boolean goToLast) {
        showSingleCategory(category, tagId);
    }

    /** A tag picked in TagListDialog: its templates. */
    public void onCategorySelected(String category) {
        showSingleCategory(category, category);
    }

    /** Picker results, forwarded by EditorActivity (the pickers start on the activity). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            if (requestCode == RC_PICK_IMAGE) {
                onImageSelectionCancelled();
            }
            return;
        }
        Context context = requireContext().getApplicationContext();
        Uri picked = data.getData();
        if (requestCode == RC_PICK_IMAGE) {
            String selectType = pendingSelectType;
            disposables.add(Single.fromCallable(() -> AppUtil.saveSelectedFile(context, picked))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(copy -> {
                        if (copy.isPresent() && isAdded()) {
                            ImageConfirmDialog.showDialog(getChildFragmentManager(), copy.get(), selectType);
                        } else {
                            onImageSelectionCancelled();
                        }
                    }, AppUtil::logException));
        } else if (requestCode == RC_PICK_FONT) {
            disposables.add(Single.fromCallable(() -> copyFont(context, picked))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(copied -> {
                        if (copied) {
                            callResponseHandler(HANDLER_MY_FONTS, getMyFonts());
                        }
                    }, AppUtil::logException));
        }
    }

    /**
     * Back goes to the page first: while the page has a step to go back to (its own history), back
     * returns there and the key is used. false when it has none: EditorActivity then finishes.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (binding == null || keyCode != KeyEvent.KEYCODE_BACK || !binding.webViewFragment.canGoBack()) {
            return false;
        }
        binding.webViewFragment.goBack();
        return true;
    }

    // ---- JavascriptInterfaceCallback ----

    /** The text of a local file (a path or a file URL); "" when it cannot be read. */
    @Override
    public String readFile(String url) {
        File file = toFile(url);
        return file == null ? "" : AppUtil.readFileToString(file, false).orElse("");
    }

    /** Reads the template file the page names and hands its text to the page's "readtemplate". */
    @Override
    public void readTemplate(String data) {
        callResponseHandler(HANDLER_READ_TEMPLATE, gson.toJson(readFile(data)));
    }

    /** files/draft/draft.json and its image (files/draft/image/draft.png); marks pending work. */
    @Override
    public void saveDraft(String draft, String image) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        AppUtil.saveFile(context, "draft.json", "draft", draft);
        if (StringUtils.isNotBlank(image)) {
            AppUtil.saveImage(context, "draft.png", "draft", stripDataUrl(image));
        }
        new PreferenceManager(context).setPendingWork(true);
    }

    @Override
    public void saveDraftAndClose(String draft, String image) {
        saveDraft(draft, image);
        closeActivity();
    }

    /**
     * Saves a file the page exported (a data URL) into "Poster Maker/download": a PDF is offered
     * in SaveSuccessBottomDialog, an image in DownloadSuccessDialog.
     */
    @Override
    public void saveDataUri(String dataUri) {
        Context context = getContext();
        if (context == null || StringUtils.isBlank(dataUri)) {
            return;
        }
        boolean isPdf = StringUtils.startsWithIgnoreCase(dataUri, "data:application/pdf");
        String fileName = AppUtil.generateName("poster_", isPdf ? ".pdf" : ".png");
        if (AppUtil.saveDataUri(context, stripDataUrl(dataUri), fileName, "download")) {
            File file = FileUtils.getFile(Environment.getExternalStorageDirectory(), "Poster Maker", "download", fileName);
            runOnUi(() -> {
                if (isPdf) {
                    SaveSuccessBottomDialog.showPdfDialog(getChildFragmentManager(), Uri.parse(AppUtil.getFileProviderUrl(context, file)), null);
                } else {
                    DownloadSuccessDialog.showDialog(getChildFragmentManager(), file.getAbsolutePath());
                }
            });
        } else {
            showToast(R.string.save_failed);
        }
    }

    /** One canvas's state (its undo step), cache/undo/&lt;id&gt;.json, cleared by the home. */
    @Override
    public void saveCanvasState(String canvasId, String data) {
        File file = canvasStateFile(canvasId);
        if (file != null) {
            try {
                FileUtils.writeStringToFile(file, data, "UTF-8");
            } catch (IOException e) {
                AppUtil.logException(e);
            }
        }
    }

    @Override
    public void deleteCanvasState(String canvasId) {
        File file = canvasStateFile(canvasId);
        if (file != null) {
            FileUtils.deleteQuietly(file);
        }
    }

    /** The file URL of a saved canvas state, "" when there is none. */
    @Override
    public String getCanvasStateJsonUrl(String canvasId) {
        File file = canvasStateFile(canvasId);
        return file != null && file.exists() ? Uri.fromFile(file).toString() : "";
    }

    @Override
    public void showAd() {
        runOnUi(() -> AppUtil.getMyAdUtil(requireContext()).showAd(getActivity()));
    }

    @Override
    public void closeActivity() {
        runOnUi(() -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void showBackground() {
        runOnUi(() -> BgPackageListDialog.showDialog(getChildFragmentManager(), requireContext()));
    }

    @Override
    public void showBackgroundSearch() {
        runOnUi(() -> UnsplashSearchDialog.showDialog(getChildFragmentManager(), requireContext(), false));
    }

    @Override
    public void showPrint() {
        runOnUi(() -> {
            if (binding != null) {
                myWebViewClient.createWebPrintJob(binding.webViewFragment);
            }
        });
    }

    /** Without a size, SaveSuccessDialog hides its pixel editor. */
    @Override
    public void saveImage(String dataUrl, String designId) {
        saveImage(dataUrl, designId, 0, 0);
    }

    /**
     * Exports the design image (a data URL) into the gallery (Pictures/Splendid Poster Maker) and,
     * for a design with an id, as the saved design's preview (files/edit/image/&lt;designId&gt;.png);
     * then opens SaveSuccessDialog on the exported file with the design's size.
     */
    @Override
    public void saveImage(String dataUrl, String designId, int width, int height) {
        Context context = getContext();
        if (context == null || StringUtils.isBlank(dataUrl)) {
            return;
        }
        try {
            String base64 = stripDataUrl(dataUrl);
            String fileName = AppUtil.generateName("poster_", ".png");
            boolean saved = StringUtils.isBlank(designId) ? AppUtil.saveImage(context, fileName, "gallery", base64)
                    : AppUtil.saveImageNew(context, fileName, designId, base64);
            if (!saved) {
                showToast(R.string.save_failed);
                return;
            }
            String uri = AppUtil.getFileProviderUrl(context, new File(getPicturesFolder(), fileName));
            runOnUi(() -> SaveSuccessDialog.showDialog(getChildFragmentManager(), uri, width, height));
        } catch (Exception e) {
            AppUtil.logException(e);
            showToast(R.string.save_failed);
        }
    }

    /**
     * Saves the design: its JSON (dataUrl) as files/edit/&lt;id&gt; (AppUtil mirrors it into the
     * draft) and its thumbnail, when given, as files/edit/image/&lt;id&gt;.png, the pair the saved
     * list shows. A blank id gets a new "poster_saved_" name.
     */
    @Override
    public void saveEdit(String dataUrl, String type, String category, String id, int width, int height, String thumbnail, String tags) {
        Context context = getContext();
        if (context == null || dataUrl == null) {
            return;
        }
        String name = StringUtils.isBlank(id) ? AppUtil.generateName("poster_saved_", null) : id.replace(".png", "");
        AppUtil.saveFile(context, name, "edit", dataUrl);
        if (StringUtils.isNotBlank(thumbnail)) {
            AppUtil.saveImage(context, name, "edit", stripDataUrl(thumbnail));
        }
    }

    /** The page reads premium through the bridge's isPremium() itself. */
    @Override
    public void isPremium() {
    }

    @Override
    public void uploadImage() {
        pickImage(SELECT_UPLOAD_STICKER);
    }

    @Override
    public void uploadImageWithoutCrop() {
        pickImage(SELECT_UPLOAD_STICKER_WITHOUT_CROP);
    }

    /** The fonts downloaded into files/fonts, as a JSON list of {name, url}. */
    @Override
    public String getFonts() {
        return fontsJson(FileUtils.getFile(requireContext().getFilesDir(), "fonts")).toString();
    }

    /** A stylesheet with an @font-face for each downloaded font; "" when there is none. */
    @Override
    public String getFontCssUrl() {
        return fontCssUrl(FileUtils.getFile(requireContext().getFilesDir(), "fonts"), "fonts.css");
    }

    /** The user's own fonts (files/myfonts), as a JSON list of {name, url}. */
    @Override
    public String getMyFonts() {
        return fontsJson(AppUtil.getMyFontDestFolder(requireContext())).toString();
    }

    @Override
    public String getMyFontCssUrl() {
        return fontCssUrl(AppUtil.getMyFontDestFolder(requireContext()), "myfonts.css");
    }

    /**
     * Sends the image to the background-removal server; the result comes to onTaskCompleted. A
     * local image (a path or file URL) goes as a data URL, as the server cannot read the device's
     * files; anything else (a data URL) as it is.
     */
    @Override
    public void removeBg(String fileUrl) {
        Context context = requireContext().getApplicationContext();
        showLoading();
        disposables.add(Single.fromCallable(() -> toFile(fileUrl) == null ? fileUrl : toDataUrl(toFile(fileUrl)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // no network: displayMessage hides the loading view again
                .subscribe(image -> AppServerDataHandler.getInstance(context).removeBg(this, image),
                        err -> displayMessage(AppErrors.IO_ERROR.toString())));
    }

    /**
     * Removes the masked object: the image and the mask (file paths, file URLs or data URLs) go to
     * the in-paint server as base64. edit: the result goes back to the page ("loadinpaint", or
     * "loadinpainthd" for a serverEdit); otherwise a serverEdit result is saved to the gallery
     * (InPaintSaveCallback).
     */
    @Override
    public void inPaint(String fileUrl, String maskUrl, boolean edit, boolean serverEdit) {
        Context context = requireContext().getApplicationContext();
        String url = AppUtil.getRemoteStringValue(context, "inpaint_url");
        if (StringUtils.isBlank(url)) {
            showToast(R.string.save_failed);
            return;
        }
        showLoading();
        boolean isDirect = !edit;
        disposables.add(Single.fromCallable(() -> new String[]{toBase64(fileUrl), toBase64(maskUrl)})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(images -> ApiClient.getClient().create(ApiInterface.class)
                                .inPaint(url, AppUtil.getRemoteStringValue(context, "inpaint_token"), images[0], images[1])
                                .enqueue(new InPaintSaveCallback(this, isDirect, serverEdit)),
                        err -> {
                            runHideLoading(this);
                            AppUtil.logException(err);
                        }));
    }

    @Override
    public void showTextures() {
        runOnUi(() -> TexturesListDialog.showDialog(getChildFragmentManager()));
    }

    @Override
    public void showTextEffects() {
        runOnUi(() -> TextEffectListDialog.showDialog(getChildFragmentManager()));
    }

    @Override
    public void showCrop() {
        runOnUi(() -> FramesPackageListDialog.showDialog(getChildFragmentManager(), requireContext(), FramesPackageListDialog.POPUP_CROP));
    }

    @Override
    public void showFrames() {
        runOnUi(() -> FramesPackageListDialog.showDialog(getChildFragmentManager(), requireContext(), FramesPackageListDialog.POPUP_FRAMES));
    }

    @Override
    public void showStickers() {
        runOnUi(() -> StickerPackageListDialog.showDialog(getChildFragmentManager(), requireContext()));
    }

    @Override
    public void selectAudio() {
        runOnUi(() -> AudioSelectDialog.showDialog(getChildFragmentManager(), null));
    }

    @Override
    public void loadOnlineTemplate(int templateId) {
        runOnUi(() -> TemplateDownloadDialog.showDialog(getChildFragmentManager(), templateId));
    }

    @Override
    public void replaceImage() {
        pickImage(SELECT_REPLACE_STICKER);
    }

    @Override
    public void showTemplatesCategory(String key) {
        runOnUi(() -> AllTemplateListDialog.showCategoryDialog(getChildFragmentManager(), key));
    }

    @Override
    public void showFontDownload() {
        runOnUi(() -> FontsListDialog.showDialog(getChildFragmentManager()));
    }

    /** Picks a font file to copy into files/myfonts. */
    @Override
    public void uploadFont() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"font/*", "application/x-font-ttf", "application/x-font-otf", "application/octet-stream"});
        runOnUi(() -> requireActivity().startActivityForResult(intent, RC_PICK_FONT));
    }

    /**
     * Renders the video: url is the page's ffmpeg command (its output named video.mp4), totalTime
     * the video's length in seconds; FFMPEGProcessDialog runs it in FFMpegService and reports to
     * onFileSaved.
     */
    @Override
    public void showVideoPreview(String publicShareUrl, long totalTime, String url, String dataUri, String id) {
        runOnUi(() -> FFMPEGProcessDialog.showDialog(getChildFragmentManager(), id, url, totalTime));
    }

    @Override
    public void purchasePremium() {
        runOnUi(() -> PurchasePlansDialog.showDialog(getChildFragmentManager()));
    }

    /**
     * Writes the files the page sends, a JSON object of name → data URL (or base64), into the
     * video directory (the bridge's getVideoDirectory), for the video command to read.
     */
    @Override
    public void saveFiles(String data) {
        Context context = getContext();
        if (context == null || StringUtils.isBlank(data)) {
            return;
        }
        try {
            Map<String, String> files = gson.fromJson(data, new TypeToken<Map<String, String>>() {
            }.getType());
            File folder = FileUtils.getFile(context.getCacheDir(), "video");
            for (Map.Entry<String, String> file : files.entrySet()) {
                AppUtil.saveImage(new File(file.getKey()).getName(), folder, stripDataUrl(file.getValue()));
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void showPremiumPopup(String callFrom, String feature) {
        runOnUi(() -> PurchaseDialogWithSlide.showDialog(requireContext(), getChildFragmentManager(), feature, callFrom));
    }

    // ---- MyWebViewClient.WebviewClientHandler ----

    @Override
    public void onWebviewCrashed() {
        if (getContext() != null && AppUtil.getRemoteBooleanValue(getContext(), "close_on_webview_crash")) {
            closeActivity();
        }
    }

    // ---- ImageConfirmDialog.ImageConfirmListener ----

    /** The picked image, scaled to at most 1000 px, goes to the page's handler for its type. */
    @Override
    public void onImageSelected(Uri imageUri, String type) {
        Context context = requireContext().getApplicationContext();
        showLoading();
        disposables.add(Single.fromCallable(() -> AppUtil.imageResizeWithExtraDetails(context, imageUri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resized -> {
                    runHideLoading(this);
                    if (resized.isPresent()) {
                        Triple<?, ?, ?> image = resized.get();
                        JsonObject json = new JsonObject();
                        json.addProperty("url", Uri.fromFile(new File((String) image.getLeft())).toString());
                        json.addProperty("width", (Integer) image.getMiddle());
                        json.addProperty("height", (Integer) image.getRight());
                        callResponseHandler(type, json.toString());
                    } else {
                        showToast(R.string.save_failed);
                    }
                }, err -> {
                    runHideLoading(this);
                    AppUtil.logException(err);
                }));
    }

    @Override
    public void onCropSelected(Uri imageUri, String type) {
        runOnUi(() -> CropDialog.showDialog(getChildFragmentManager(), imageUri.toString(),
                FileUtils.getFile(requireContext().getFilesDir(), "ImageUploads").getAbsolutePath(), type));
    }

    /** A GIF goes unscaled (scaling would keep one frame), with its frame count. */
    @Override
    public void onGifImageSelected(Uri imageUri, int frameCount, String selectType) {
        JsonObject json = new JsonObject();
        json.addProperty("url", imageUri.toString());
        json.addProperty("frameCount", frameCount);
        json.addProperty("gif", true);
        callResponseHandler(selectType, json.toString());
    }

    @Override
    public void onImageSelectionCancelled() {
        callResponseHandler(HANDLER_IMAGE_CANCELLED, gson.toJson(pendingSelectType));
    }

    // ---- CropDialog.CropListener ----

    @Override
    public void onImageCropped(String imageUri, String selectType) {
        callResponseHandler(selectType, imageJson(imageUri).toString());
    }

    @Override
    public void onCropCancelled() {
        onImageSelectionCancelled();
    }

    // ---- FFMPEGProcessDialog.FFMPEGListener ----

    /** The video is shown here, so its "video ready" notification is taken away. */
    @Override
    public void onFileSaved(String uri, int notificationId) {
        NotificationManagerCompat.from(requireContext()).cancel(notificationId);
        VideoSaveSuccessDialog.showDialog(getChildFragmentManager(), uri, true);
    }

    @Override
    public void processAlreadyRunning() {
        showToast(R.string.video_already_processing);
    }

    @Override
    public void showAnyError() {
        showToast(R.string.video_save_failed);
    }

    // ---- VideoModuleDownloadDialog.VideoModuleDownloadListener ----

    /** The module a new video design waited for is installed: the design starts. */
    @Override
    public void onModuleInstalled(OnlineTemplate onlineTemplate) {
        onNewConfirmSelected(true);
    }

    @Override
    public void onModuleCancelled(OnlineTemplate onlineTemplate) {
    }

    // ---- DownloadBackgroundTaskListener (background removal) ----

    @Override
    public void displayProgress(int progress) {
    }

    @Override
    public void displayProgress(int fileNo, int percent) {
    }

    @Override
    public void displayMessage(String message) {
        runHideLoading(this);
        if (getContext() != null) {
            String text = AppErrors.NO_INTERNET.toString().equals(message) ? getString(R.string.noInternet)
                    : AppErrors.IO_ERROR.toString().equals(message) || AppErrors.OTHERS.toString().equals(message)
                    ? getString(R.string.remove_bg_failed) : message;
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
        callResponseHandler(HANDLER_REMOVE_BG_FAILED, gson.toJson(message));
    }

    @Override
    public void onTaskStart(Object data) {
    }

    /** The image without its background, downloaded into files/removebg, goes to the page. */
    @Override
    public void onTaskCompleted(List<FileDownloadParam> result) {
        runHideLoading(this);
        if (result != null && !result.isEmpty() && result.get(0).getResultFile() != null) {
            callResponseHandler(HANDLER_REMOVE_BG, imageJson(result.get(0).getResultFile().getAbsolutePath()).toString());
        } else {
            displayMessage(AppErrors.IO_ERROR.toString());
        }
    }

    // ---- helpers ----

    private void runOnUi(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (isAdded()) {
                runnable.run();
            }
        } else {
            mainHandler.post(() -> {
                if (isAdded()) {
                    runnable.run();
                }
            });
        }
    }

    private void showToast(int messageId) {
        runOnUi(() -> Toast.makeText(getContext(), messageId, Toast.LENGTH_SHORT).show());
    }

    /** Opens the system image picker; the pick comes back through onActivityResult. */
    private void pickImage(String selectType) {
        pendingSelectType = selectType;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        runOnUi(() -> requireActivity().startActivityForResult(intent, RC_PICK_IMAGE));
    }

    private static File getPicturesFolder() {
        return FileUtils.getFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Splendid Poster Maker");
    }

    /** The base64 part of a data URL ("data:image/png;base64,AAAA" → "AAAA"); other text as is. */
    static String stripDataUrl(String data) {
        if (data != null && data.startsWith("data:") && data.contains(",")) {
            return data.substring(data.indexOf(',') + 1);
        }
        return data;
    }

    /** A path or file URL as a File; null for anything else (a data URL too). */
    private static File toFile(String url) {
        if (StringUtils.isBlank(url)) {
            return null;
        }
        if (url.startsWith("file://")) {
            return new File(Uri.parse(url).getPath());
        }
        return url.contains("://") || url.startsWith("data:") ? null : new File(url);
    }

    /** A data URL's base64, or a local file's bytes as base64. */
    private static String toBase64(String url) throws IOException {
        if (url != null && url.startsWith("data:")) {
            return stripDataUrl(url);
        }
        File file = toFile(url);
        if (file == null) {
            throw new IOException("Not a local image: " + url);
        }
        return Base64.encodeToString(FileUtils.readFileToByteArray(file), Base64.NO_WRAP);
    }

    /** A local image file as a data URL (its type as the image's own, whatever its name says). */
    private static String toDataUrl(File image) throws IOException {
        byte[] bytes = FileUtils.readFileToByteArray(image);
        return "data:" + imageBounds(bytes).outMimeType + ";base64," + Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private static BitmapFactory.Options imageBounds(byte[] image) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(image, 0, image.length, options);
        return options;
    }

    /** {url, width, height} of a local image file. */
    private static JsonObject imageJson(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        JsonObject json = new JsonObject();
        json.addProperty("url", Uri.fromFile(new File(path)).toString());
        json.addProperty("width", options.outWidth);
        json.addProperty("height", options.outHeight);
        return json;
    }

    private File canvasStateFile(String canvasId) {
        if (getContext() == null || StringUtils.isBlank(canvasId)) {
            return null;
        }
        // only the last segment names the file, so the id stays inside cache/undo
        return FileUtils.getFile(getContext().getCacheDir(), "undo", new File(canvasId).getName() + ".json");
    }

    private static List<File> fontFiles(File folder) {
        if (!folder.isDirectory()) {
            return new ArrayList<>();
        }
        Collection<File> files = FileUtils.listFiles(folder, new String[]{"ttf", "otf", "woff", "woff2", "TTF", "OTF"}, true);
        List<File> sorted = new ArrayList<>(files);
        sorted.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        return sorted;
    }

    private static String fontName(File font) {
        String name = font.getName();
        return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
    }

    private static JsonArray fontsJson(File folder) {
        JsonArray fonts = new JsonArray();
        for (File font : fontFiles(folder)) {
            JsonObject json = new JsonObject();
            json.addProperty("name", fontName(font));
            json.addProperty("url", Uri.fromFile(font).toString());
            fonts.add(json);
        }
        return fonts;
    }

    private static String cssString(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** Writes cssName in folder with an @font-face per font (family = the file's name). */
    private static String fontCssUrl(File folder, String cssName) {
        List<File> fonts = fontFiles(folder);
        if (fonts.isEmpty()) {
            return "";
        }
        StringBuilder css = new StringBuilder();
        for (File font : fonts) {
            css.append("@font-face { font-family: ").append(cssString(fontName(font)))
                    .append("; src: url(").append(cssString(Uri.fromFile(font).toString())).append("); }\n");
        }
        File cssFile = new File(folder, cssName);
        try {
            FileUtils.writeStringToFile(cssFile, css.toString(), "UTF-8");
            return Uri.fromFile(cssFile).toString();
        } catch (IOException e) {
            AppUtil.logException(e);
            return "";
        }
    }

    /** Copies a picked font into files/myfonts under its own name (".ttf" added if it has none). */
    private static boolean copyFont(Context context, Uri font) throws IOException {
        String name = font.getLastPathSegment() == null ? "" : new File(font.getLastPathSegment()).getName();
        if (StringUtils.isBlank(name)) {
            name = AppUtil.generateName("font_", ".ttf");
        } else if (!name.matches("(?i).*\\.(ttf|otf|woff2?)$")) {
            name = name + ".ttf";
        }
        try (InputStream in = context.getContentResolver().openInputStream(font)) {
            if (in == null) {
                return false;
            }
            FileUtils.copyInputStreamToFile(in, new File(AppUtil.getMyFontDestFolder(context), name));
            return true;
        }
    }
}
