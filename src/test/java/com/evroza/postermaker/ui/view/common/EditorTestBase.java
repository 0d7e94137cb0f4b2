package com.evroza.postermaker.ui.view.common;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.AppErrors;
import com.evroza.postermaker.stubserver.ContentServer;
import com.evroza.postermaker.ui.view.EditorActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The editor as the pickers meet it: the content stand-in server (with the outside APIs pointed at
 * it too), the app's content sync run against it (files/data), and EditorActivity open on a new
 * design. The page is played by the
 * test: it calls the bridge (page) and reads what the app handed back (pageCall).
 */
abstract class EditorTestBase {
    ContentServer server;
    MyApplication app;
    ActivityController<EditorActivity> editor;
    WebViewFragment fragment;
    WebViewJavascriptInterface page;

    @Before
    public void openEditor() throws Exception {
        server = ContentServer.start();
        server.pointRemoteConfigHere();
        server.pointOutsideApisHere();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        app.initFirebase();
        app.getFirebaseRemoteConfig().fetchAndActivate();
        AppServerDataHandler.getInstance(app).getNeededData(new AppServerDataHandler.AppDataNewCallback() {
            public void onFetchAppDataFailed(AppErrors error) {
            }

            public void onFetchAppDataNoChange() {
            }

            public void onFetchAppDataSuccess() {
            }
        });
        editor = Robolectric.buildActivity(EditorActivity.class, EditorActivity.getOpenNewIntent(app, false)).setup();
        fragment = (WebViewFragment) editor.get().getSupportFragmentManager().findFragmentById(R.id.editorHolder);
        page = (WebViewJavascriptInterface) shadowOf(webView()).getJavascriptInterface(WebViewFragment.JS_INTERFACE_NAME);
    }

    @After
    public void closeEditor() {
        editor.pause().stop().destroy();
        server.close();
    }

    WebView webView() {
        return fragment.requireView().findViewById(R.id.webViewFragment);
    }

    /** The last call the app made into the page. */
    String pageCall() {
        return shadowOf(webView()).getLastEvaluatedJavascript();
    }

    /** Runs the main looper until done holds (background work posting back), at most 10 s. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The fragment shown under tag, once it is there and has its view. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentManager fm, String tag) {
        waitFor(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null);
        return (T) fm.findFragmentByTag(tag);
    }

    /** Taps item position of the list with id listId in fragment's view, once the list has it. */
    static void tapItem(Fragment dialog, int listId, int position) {
        RecyclerView list = dialog.requireView().findViewById(listId);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(Fragment dialog, int id) {
        View view = dialog.requireView().findViewById(id);
        assertNotNull(view);
        return view;
    }
}
