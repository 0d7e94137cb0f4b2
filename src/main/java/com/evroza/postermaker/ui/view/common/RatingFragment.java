/*
 * Decides whether to show a rating dialog from remote config values and a stored counter, and
 * shows it under the tag "fragment_rating". The counter goes up on every check, whether or not the
 * dialog appears. "Rate now" opens the rating flow and stores the rated preference, which blocks
 * later prompts. "Later" sets flags on the application object that block prompts while that object
 * lives.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

public class RatingFragment extends DialogFragment {

    private static final String TAG = "RatingFragment";

    public RatingFragment() {
        // Required empty public constructor
    }

    /**
     * The shown/not-shown result is dropped. A forced request still needs "allow_rating_forced",
     * "show_rating", no earlier dismissal and no stored rating.
     */
    public static void showDialogForced(FragmentManager fragmentManager, Context context) {
        showRating(context, fragmentManager, true);
    }

    /**
     * Because && binds tighter than ||, the counter rule is (count > rating_min_check and count %
     * rating_count == 0) or forced. With rating_min_check 3 and rating_count 5, counts 5, 10 and
     * 15 show the dialog, and 4 and 6 do not. The count tested is the value before this call's
     * increment. rating_count must be non-zero because it is the modulo divisor.
     */
    public static boolean showRating(Context context, FragmentManager fragmentManager, boolean forcedRating) {
        MyApplication myApplication = ((MyApplication) context.getApplicationContext());
        long ratingCount = myApplication.getFirebaseRemoteConfig().getLong("rating_count");
        boolean allowForced = myApplication.getFirebaseRemoteConfig().getBoolean("allow_rating_forced");
        forcedRating = allowForced && forcedRating;
        int rateNowShowCount = myApplication.getPreferenceManager().getRateNowShowCount();
        boolean isRatingShown = false;
        if (myApplication.getFirebaseRemoteConfig().getBoolean("show_rating") && (rateNowShowCount > myApplication.getFirebaseRemoteConfig().getLong("rating_min_check") && rateNowShowCount % ratingCount == 0 || forcedRating)
                && !myApplication.ratingDismissed && !myApplication.getPreferenceManager().getRated()) {
            Fragment frag = fragmentManager.findFragmentByTag("fragment_rating");
            if (frag != null) {
                // Allows state loss so removing a stale dialog does not throw after the host has
                // saved its state.
                fragmentManager.beginTransaction().remove(frag).commitAllowingStateLoss();
            }
            RatingFragment ratingFragment = new RatingFragment();
            ratingFragment.show(fragmentManager, "fragment_rating");
            isRatingShown = true;
        }
        // Runs on every call, so each check moves toward the next multiple of rating_count.
        myApplication.getPreferenceManager().setRateNowShowCount(rateNowShowCount + 1);
        return isRatingShown;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PreferenceManager preferenceManager = new PreferenceManager(getContext());
        View view = inflater.inflate(R.layout.fragment_rating, container, false);
        View rateNow = view.findViewById(R.id.rateNow);
        View rateLater = view.findViewById(R.id.rateLater);
        // Tracks a display each time the view is created, which includes recreation.
        AppUtil.trackEvent(getContext(), "Rating", "Displayed", "");
        // Storing rated makes showRating refuse every later prompt, including forced ones.
        rateNow.setOnClickListener(view12 -> {
            dismiss();
            AppUtil.rateNow(getContext(), "From Rating popup");
            preferenceManager.setRated(true);
        });
        // "Later" only sets flags on the application and leaves the rated preference unset.
        rateLater.setOnClickListener(view1 -> {
            dismiss();
            if (getActivity() != null) {
                // ratingDismissed makes showRating return false for as long as this application
                // object lives.
                MyApplication myApplication = ((MyApplication) getActivity().getApplicationContext());
                if (myApplication != null) {
                    myApplication.ratingCancelled = true;
                    myApplication.ratingDismissed = true;
                    AppUtil.trackEvent(getContext(), "Rating", "Later", "");
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) params;
        // Set the width of the dialog proportional to 100% of the screen width
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }
}
