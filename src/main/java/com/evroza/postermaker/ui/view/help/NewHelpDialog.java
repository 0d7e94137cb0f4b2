/*
 * Shows help as a remote web page in a full-screen dialog. showDialog opens the dialog only when
 * AppUtil.isNetworkAvailable reports a connection, and otherwise shows a no-internet toast.
 * onCreateView configures a WebView, loads the URL that AppUtil.getRemoteStringValue returns for
 * the key help_url, and wires the close button to AppUtil.dismissDialog. onResume widens the
 * window to full width.
 */
package com.evroza.postermaker.ui.view.help;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evroza.postermaker.R;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

public class NewHelpDialog extends DialogFragment {

    private Map<String, List<HelpObject>> getHelpValues() {
        Map<String, List<HelpObject>> helpValues = new LinkedHashMap<>();
        try {
            List<HelpObject> subHelpValues;
            PreferenceManager preferenceManager = new PreferenceManager(getContext());
            InputStream is = getContext().getAssets().open("help/" + preferenceManager.getLanguage() + ".json");
            String helpValue;
            try {
                helpValue = IOUtils.toString(is, "UTF-8");
            } finally {
                is.close();
            }
            Type listType = new TypeToken<List<HelpObject>>() {
            }.getType();
            Gson gson = new Gson();
            subHelpValues = gson.fromJson(helpValue, listType);
            if ((subHelpValues != null)) {
                for (HelpObject subHelpValue : subHelpValues) {
                    if (!helpValues.containsKey(subHelpValue.getHeading())) {
                        helpValues.put(subHelpValue.getHeading(), new ArrayList<>());
                    }
                    helpValues.get(subHelpValue.getHeading()).add(subHelpValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return helpValues;
    }

    public static void showDialog(Context context, FragmentManager manager) {
        try {
            if (AppUtil.isNetworkAvailable(context)) {
                // Shares the tag fragment_help with HelpDialog, so an open dialog under that tag
                // is removed before this one is shown.
                Fragment prev = manager.findFragmentByTag("fragment_help");
                if (prev != null) {
                    manager.beginTransaction().remove(prev).commit();
                }
                NewHelpDialog helpDialog = new NewHelpDialog();
                helpDialog.show(manager, "fragment_help");
            } else {
                Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }

    }

    /**
     * Public no-argument constructor so the framework can re-create the fragment.
     */
    public NewHelpDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    /**
     * The annotation silences the lint warning raised by enabling JavaScript.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            View view = inflater.inflate(R.layout.fragment_new_help, container, false);
            WebView webView = view.findViewById(R.id.webView);
            // JavaScript and DOM storage let the page run its scripts and use web storage; zoom is
            // turned off with its controls hidden, and media may start without a tap.
            webView.getSettings()
                    .setJavaScriptEnabled(true);
            webView.getSettings()
                    .setSupportZoom(false);
            webView.getSettings()
                    .setDomStorageEnabled(true);
            webView.getSettings()
                    .setBuiltInZoomControls(false);
            webView.getSettings()
                    .setDisplayZoomControls(false);
            webView.getSettings()
                    .setMediaPlaybackRequiresUserGesture(false);
            // LOAD_NO_CACHE loads from the network instead of the cache, so each opening fetches
            // the page afresh.
            webView.getSettings()
                    .setCacheMode(WebSettings.LOAD_NO_CACHE);

            String url = AppUtil.getRemoteStringValue(getContext(), "help_url");
            // A blank or missing URL skips loading, which leaves the WebView empty while the close
            // button still works.
            if (StringUtils.isNotBlank(url)) {
                webView.loadUrl(url);
            }

            view.findViewById(R.id.close)
                    .setOnClickListener(view1 -> AppUtil.dismissDialog(NewHelpDialog.this));
            return view;
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow()
                .getAttributes();
        // -1 is MATCH_PARENT; it is applied once the dialog window exists, so the window spans the
        // screen width.
        params.width = -1;
        getDialog().getWindow()
                .setAttributes(params);
    }
}
