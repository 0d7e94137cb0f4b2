package com.evroza.postermaker.util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;

import java.time.DayOfWeek;
import java.time.LocalDate;

/**
 * The rating prompt: the user picks stars; four or five open the store page (which marks the app
 * rated), fewer open NewRatingNegativeDialog so the user can tell us what went wrong. "Later", or
 * closing it, keeps the automatic prompts away for the rest of the session. Remote switches decide
 * when it may show.
 */
public class NewRatingDialog extends DialogFragment {

    private static final String TAG = "fragment_new_rating";

    /**
     * Rating is offered while "show_rating" is on and the user has not rated yet; with
     * "block_rating_weekend" on, not on Saturdays and Sundays.
     */
    public static boolean canShowRating(Context context, PreferenceManager preferenceManager) {
        if (!AppUtil.getRemoteBooleanValue(context, "show_rating") || preferenceManager.getRated()) {
            return false;
        }
        DayOfWeek day = LocalDate.now().getDayOfWeek();
        return !(AppUtil.getRemoteBooleanValue(context, "block_rating_weekend")
                && (day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY));
    }

    public static boolean canShowRating(Context context) {
        return canShowRating(context, ((MyApplication) context.getApplicationContext()).getPreferenceManager());
    }

    /**
     * Back on home from the editor: needs "show_rating_editor_back" and at least
     * "home_rating_time" seconds since the editor was first opened in this process.
     */
    public static void showDialogOnEditorBack(FragmentManager fragmentManager, Context context) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        if (AppUtil.getRemoteBooleanValue(context, "show_rating_editor_back") && app.editorOpenTime != null
                && (System.currentTimeMillis() - app.editorOpenTime.getTime()) / 1000
                >= AppUtil.getRemoteLongValue(context, "home_rating_time")) {
            showRating(fragmentManager, context, false);
        }
    }

    /**
     * After a design was shared: needs "show_rating_download".
     */
    public static void showDialogOnDownload(FragmentManager fragmentManager, Context context) {
        if (AppUtil.getRemoteBooleanValue(context, "show_rating_download")) {
            showRating(fragmentManager, context, false);
        }
    }

    /**
     * The user tapped a rate button: shown at once when "allow_rating_forced" is on, otherwise it
     * counts as an automatic prompt.
     */
    public static void showDialogForced(FragmentManager fragmentManager, Context context) {
        showRating(fragmentManager, context, AppUtil.getRemoteBooleanValue(context, "allow_rating_forced"));
    }

    /**
     * Automatic prompts advance the stored counter on every call. They are skipped once dismissed
     * in this session and, with "show_rating_count" on, unless the counter (before the call) is
     * above "rating_min_check" and a multiple of "rating_count": with 3 and 5, at 5, 10, 15...
     */
    private static void showRating(FragmentManager fragmentManager, Context context, boolean forced) {
        try {
            MyApplication app = (MyApplication) context.getApplicationContext();
            PreferenceManager preferenceManager = app.getPreferenceManager();
            if (!canShowRating(context, preferenceManager)) {
                return;
            }
            if (!forced) {
                int count = preferenceManager.getRateNowShowCount();
                preferenceManager.setRateNowShowCount(count + 1);
                long ratingCount = AppUtil.getRemoteLongValue(context, "rating_count");
                boolean countReached = count > AppUtil.getRemoteLongValue(context, "rating_min_check")
                        && ratingCount > 0 && count % ratingCount == 0;
                if (app.ratingDismissed
                        || (AppUtil.getRemoteBooleanValue(context, "show_rating_count") && !countReached)) {
                    return;
                }
            }
            Fragment prev = fragmentManager.findFragmentByTag(TAG);
            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commitAllowingStateLoss();
            }
            new NewRatingDialog().show(fragmentManager, TAG);
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    public NewRatingDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_rating, container, false);
        AppUtil.trackEvent(getContext(), "Rating", "Displayed", "");
        RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (!fromUser || rating <= 0) {
                return;
            }
            Context context = getContext();
            FragmentManager fragmentManager = getParentFragmentManager();
            setSessionDismissed();
            dismiss();
            if (rating >= 4) {
                AppUtil.rateNow(context, "From new rating popup");
            } else {
                AppUtil.trackEvent(context, "Rating", "Negative", String.valueOf((int) rating));
                NewRatingNegativeDialog.showDialogSupport(fragmentManager, context);
            }
        });
        view.findViewById(R.id.rateLater).setOnClickListener(v -> {
            AppUtil.trackEvent(getContext(), "Rating", "Later", "");
            setSessionDismissed();
            dismiss();
        });
        return view;
    }

    @Override
    public void onCancel(android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        setSessionDismissed();
    }

    private void setSessionDismissed() {
        if (getContext() != null) {
            ((MyApplication) getContext().getApplicationContext()).ratingDismissed = true;
        }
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
