package com.evroza.postermaker.ui.view.common;

import static com.evroza.postermaker.TestApp.await;
import static com.evroza.postermaker.TestApp.settle;
import static com.evroza.postermaker.TestApp.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.evroza.postermaker.R;
import com.evroza.postermaker.ui.view.EditorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The editor as the app opens it, with the page's side played by the test: under Robolectric a
 * WebView runs no script, so the bridge the page would reach as window.Android is called here
 * (call/run: from a thread of its own, as the WebView's JavaBridge thread calls it), and what the
 * app hands back to the page is read from the WebView (pageCall).
 */
public class EditorPage {
    public final EditorActivity activity;
    public final WebViewFragment fragment;
    public final ShadowWebView webView;
    public final WebViewJavascriptInterface bridge;
    private static final ExecutorService javaBridge = Executors.newSingleThreadExecutor();

    /** The editor on a new image design, as the home's create opens it. */
    public static EditorPage newDesign() {
        return new EditorPage(EditorActivity.getOpenNewIntent(RuntimeEnvironment.getApplication(), false));
    }

    public EditorPage(Intent intent) {
        deviceStorage();
        activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        settle();
        fragment = (WebViewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.editorHolder);
        WebView view = activity.findViewById(R.id.webViewFragment);
        webView = shadowOf(view);
        bridge = (WebViewJavascriptInterface) webView.getJavascriptInterface(WebViewFragment.JS_INTERFACE_NAME);
    }

    /** A call of the page's script into the bridge; its answer, once the app's UI work has run. */
    public <T> T call(Callable<T> script) throws Exception {
        T answer = javaBridge.submit(script).get();
        settle();
        return answer;
    }

    public void run(Runnable script) throws Exception {
        call(() -> {
            script.run();
            return null;
        });
    }

    /** The last call the app made into the page. */
    public String pageCall() {
        return webView.getLastEvaluatedJavascript();
    }

    /** The app's call into the page's handler, once made. */
    public String pageCall(String handler) {
        await(() -> pageCall() != null && pageCall().contains("(\"" + handler + "\""));
        return pageCall();
    }

    /** The page asks to upload an image; the picker answers with a 200x100 PNG; its confirm dialog is shown. */
    public ImageConfirmDialog pickImage() throws Exception {
        bridge.uploadImage();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File file = new File(activity.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return dialog("fragment_image_confirm_dialog");
    }

    /** A dialog the editor shows (on its fragment's child fragment manager) by tag, once shown. */
    public <T extends Fragment> T dialog(String tag) {
        return shown(fragment.getChildFragmentManager(), tag);
    }

    /**
     * Storage laid out as on a device (the public folders, Pictures, Download, under the external
     * storage root, which Robolectric keeps apart), and FileProvider's roots read again: it keeps
     * them in a static cache, which would still name an earlier test's folders.
     */
    private static void deviceStorage() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }
}
