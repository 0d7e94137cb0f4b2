/*
 * Shows a full-width support dialog with two buttons, one leading on to the feedback form and one
 * only closing. Callers go through showDialogSupport, which replaces any earlier copy, records a
 * display event and shows a new one; onCreateView wires the buttons, and onResume widens the
 * window once it exists.
 */
package com.evroza.postermaker.util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evroza.postermaker.R;
import com.evroza.postermaker.ui.view.common.FeedbackFragment;

/**
 * Asks a user who rated low, or who opened support from the settings, to write to us: "Write to
 * us" opens the in-app feedback form (FeedbackFragment), "Close" just closes.
 */
public class NewRatingNegativeDialog extends DialogFragment {

    private static final String TAG = "fragment_rating_negative";

    public static void showDialogSupport(FragmentManager fragmentManager, Context context) {
        try {
            // Removing an earlier dialog under the same tag keeps repeated calls from stacking
            // copies; commitAllowingStateLoss lets the removal run even after state was saved.
            Fragment prev = fragmentManager.findFragmentByTag(TAG);
            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commitAllowingStateLoss();
            }
            AppUtil.trackEvent(context, "Support", "Displayed", "");
            new NewRatingNegativeDialog().show(fragmentManager, TAG);
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    public NewRatingNegativeDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rating_negative, container, false);
        view.findViewById(R.id.writeToUs).setOnClickListener(v -> {
            // Taken before dismiss() so the feedback form still has a manager to show in after
            // this dialog goes.
            FragmentManager fragmentManager = getParentFragmentManager();
            dismiss();
            FeedbackFragment.showRating(getActivity(), getContext(), fragmentManager);
        });
        view.findViewById(R.id.closeButton).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 is MATCH_PARENT: the dialog spans the screen width.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = -1;
        getDialog().getWindow().setAttributes(params);
    }
}
