/*
 * Binds the fragment_video_save_success layout to a ConstraintLayout root and eleven public view
 * fields. inflate creates the tree and always ends in bind. bind searches for ten of those fields
 * by id in a fixed order and throws NullPointerException naming the first one that is absent. The
 * eleventh field, constraintLayout3, is the root itself, so it and getRoot return the same object.
 * The references include a PlayerView from ExoPlayer, which bind only stores.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evroza.postermaker.R;

public final class FragmentVideoSaveSuccessBinding {
    /**
     * Same instance as constraintLayout3.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    /**
     * A child found by id, unlike constraintLayout3.
     */
    @NonNull
    public final ConstraintLayout constraintLayout2;

    /**
     * Not a child, since bind assigns the root to it, so it always equals getRoot().
     */
    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final ImageView rateIcon;

    @NonNull
    public final RecyclerView shareMenuRecycler;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView videoErrorMessage;

    @NonNull
    public final PlayerView videoPlayerView;

    @NonNull
    public final ImageView videoPreviewPlay;

    /**
     * A Button child found under the layout id view.
     */
    @NonNull
    public final Button view;

    /**
     * Called only from bind once all ten lookups succeed, so no field is ever null.
     */
    private FragmentVideoSaveSuccessBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView backButton, @NonNull ConstraintLayout constraintLayout2,
                                            @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView rateIcon,
                                            @NonNull RecyclerView shareMenuRecycler, @NonNull TextView textView12,
                                            @NonNull TextView textView13, @NonNull TextView videoErrorMessage,
                                            @NonNull PlayerView videoPlayerView, @NonNull ImageView videoPreviewPlay,
                                            @NonNull Button view) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.rateIcon = rateIcon;
        this.shareMenuRecycler = shareMenuRecycler;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.videoErrorMessage = videoErrorMessage;
        this.videoPlayerView = videoPlayerView;
        this.videoPreviewPlay = videoPreviewPlay;
        this.view = view;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Root view typed as a plain View.
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public static FragmentVideoSaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is created detached and without container-generated
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoSaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. addView below does the attaching when attachToParent is true,
        // and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_video_save_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoSaveSuccessBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        // id is set before each lookup and read only after a break, so it names the first absent
        // child. For example, if backButton and constraintLayout2 exist but rateIcon does not, the
        // message names rateIcon and the seven later lookups are skipped.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            // Reuses the root without a lookup and leaves id unchanged. A root that is not a
            // ConstraintLayout therefore throws ClassCastException here, after the first two
            // children were already found.
            ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView;

            id = R.id.rateIcon;
            ImageView rateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rateIcon == null) {
                break missingId;
            }

            id = R.id.shareMenuRecycler;
            RecyclerView shareMenuRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (shareMenuRecycler == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.videoErrorMessage;
            TextView videoErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoErrorMessage == null) {
                break missingId;
            }

            // The layout id is video_player_view, which is the name a failed lookup reports.
            id = R.id.video_player_view;
            PlayerView videoPlayerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerView == null) {
                break missingId;
            }

            id = R.id.videoPreviewPlay;
            ImageView videoPreviewPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoPreviewPlay == null) {
                break missingId;
            }

            id = R.id.view;
            Button view = (Button) ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root goes in both as the private rootView and, through constraintLayout3, as a
            // public field.
            return new FragmentVideoSaveSuccessBinding((ConstraintLayout) rootView, backButton,
                    constraintLayout2, constraintLayout3, rateIcon, shareMenuRecycler, textView12,
                    textView13, videoErrorMessage, videoPlayerView, videoPreviewPlay, view);
        }
        // Converts the numeric id into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
