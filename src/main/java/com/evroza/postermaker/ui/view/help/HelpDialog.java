/*
 * Shows a full-screen dialog listing help topics read from a bundled JSON asset, chosen by the
 * user's language setting. When the view is built, getHelpValues parses the asset into HelpObject
 * entries and groups them by heading. HelpRecyclerAdapter then shows one row per heading. Tapping
 * a row packs that heading's entries into a fresh HelpObject and opens HelpSubDialog as a child
 * dialog, and onResume stretches the window to full width.
 */
package com.evroza.postermaker.ui.view.help;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evroza.postermaker.R;
import com.evroza.postermaker.util.PreferenceManager;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class HelpDialog extends DialogFragment {

    /**
     * Groups entries by heading in a LinkedHashMap, so headings keep the order of their first
     * appearance: entries with headings A, B, A give {A: [first, third], B: [second]}. An
     * exception while opening, reading or parsing the asset is printed and an empty map is
     * returned, so the list shows no rows.
     */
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
                // Closing in finally releases the asset stream even when reading it throws.
                is.close();
            }
            Type listType = new TypeToken<List<HelpObject>>() {
            }.getType();
            Gson gson = new Gson();
            subHelpValues = gson.fromJson(helpValue, listType);
            // Gson yields null for empty input, which would otherwise make the loop throw.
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

    public static void showDialog(FragmentManager manager) {
        try {
            // Removing an earlier dialog under the same tag keeps two help dialogs from stacking.
            // An IllegalStateException, as thrown when a transaction is committed after state is
            // saved, is logged and no dialog is shown.
            Fragment prev = manager.findFragmentByTag("fragment_help");
            if (prev != null) {
                manager.beginTransaction().remove(prev).commit();
            }
            HelpDialog helpDialog = new HelpDialog();
            helpDialog.show(manager, "fragment_help");
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    /**
     * The framework needs a public no-argument constructor to re-create the fragment.
     */
    public HelpDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        RecyclerView subHelpRecycler = view.findViewById(R.id.mainHelpRecycler);
        Map<String, List<HelpObject>> helpValues = getHelpValues();

        subHelpRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        subHelpRecycler.setAdapter(new HelpRecyclerAdapter(getContext(), helpValues, (heading, values) -> {
            HelpObject helpValue = new HelpObject();
            helpValue.setValues(values);
            helpValue.setHeading(heading);
            // The child fragment manager ties the sub-dialog to this dialog's lifecycle.
            HelpSubDialog.showDialog(getChildFragmentManager(), helpValue);
        }));

        return view;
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
