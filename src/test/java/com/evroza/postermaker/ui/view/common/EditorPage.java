package com.evroza.postermaker.ui.view.common;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.ui.view.EditorActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The editor as the app opens it, with the page's side played by the test: under Robolectric a
 * WebView runs no script, so the bridge the page would reach as window.Android is called here,
 * from a thread of its own as the WebView's JavaBridge thread calls it.
 */
public class EditorPage {
    public final EditorActivity activity;
    public final ShadowWebView webView;
    public final WebViewJavascriptInterface bridge;
    private static final ExecutorService javaBridge = Executors.newSingleThreadExecutor();

    public EditorPage(Intent intent) {
        deviceStorage();
        activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        settle();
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

    /** A dialog the editor shows (on its fragment's child fragment manager), by tag. */
    public Fragment dialog(String tag) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.editorHolder).getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the item at position of a list, once laid out. */
    public static void click(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /**
     * Storage laid out as on a device (the public folders, Pictures, Download, under the external
     * storage root, which Robolectric keeps apart), and FileProvider's roots read again: it keeps
     * them in a static cache, which would still name an earlier test's folders.
     */
    public static void deviceStorage() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /** Lets the main looper and the app's background work (Rx io, AsyncTask) run. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
