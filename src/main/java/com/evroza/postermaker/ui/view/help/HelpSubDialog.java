/*
 * Shows one help heading full screen: its title above a list of the entries filed under it.
 * showDialog passes the HelpObject as a Serializable argument, and onCreate reads it back into
 * helpValue. onCreateView, which runs after onCreate, uses it for the title and for
 * HelpSubRecyclerAdapter.
 */
package com.evroza.postermaker.ui.view.help;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

public class HelpSubDialog extends DialogFragment {
    HelpObject helpValue;

    public static void showDialog(FragmentManager manager, HelpObject helpValue) {
        try {
            // Uses its own tag, apart from HelpDialog's, so replacing a sub-dialog never removes
            // the parent dialog. An IllegalStateException from showing is logged and nothing is
            // shown.
            Fragment prev = manager.findFragmentByTag("fragment_help_sub");
            if (prev != null) {
                manager.beginTransaction().remove(prev).commit();
            }
            HelpSubDialog helpSubDialog = new HelpSubDialog();
            Bundle bundle = new Bundle();
            // Arguments are kept by the framework, so the entry survives the fragment being
            // re-created.
            bundle.putSerializable("helpvalue", helpValue);
            helpSubDialog.setArguments(bundle);
            helpSubDialog.show(manager, "fragment_help_sub");
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    /**
     * Required by the framework for re-creating the fragment; data arrives only through arguments.
     */
    public HelpSubDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        helpValue = (HelpObject) getArguments().getSerializable("helpvalue");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_help, container, false);
        RecyclerView subHelpRecycler = view.findViewById(R.id.subHelpRecycler);
        TextView mainTitle = view.findViewById(R.id.mainTitle);
        mainTitle.setText(helpValue.getHeading());
        subHelpRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        subHelpRecycler.setAdapter(new HelpSubRecyclerAdapter(getContext(), helpValue.getValues()));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow()
                .getAttributes();
        // -1 is MATCH_PARENT, set once the dialog window exists so it spans the full screen width.
        params.width = -1;
        getDialog().getWindow()
                .setAttributes(params);
    }
}
