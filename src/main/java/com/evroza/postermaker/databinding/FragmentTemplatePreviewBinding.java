/*
 * Binds the fragment_template_preview layout, whose root is a ScrollView, into sixteen public view
 * fields plus the private root. inflate creates the tree and delegates to bind. bind checks
 * fifteen children by id in a fixed order, gives up at the first one that is absent, and names it
 * in a NullPointerException. The remaining field, constraintLayout3, is the root itself rather
 * than a child, so it and getRoot return the same ScrollView. All references are final and fixed
 * when bind runs.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evroza.postermaker.R;

public final class FragmentTemplatePreviewBinding {
    /**
     * Same object as constraintLayout3, and getRoot exposes it typed as ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView categoryListRecycler;

    /**
     * Holds the root ScrollView, assigned from rootView in bind without any id lookup, so it is
     * never a separate child view.
     */
    @NonNull
    public final ScrollView constraintLayout3;

    @NonNull
    public final Button edit;

    @NonNull
    public final ConstraintLayout previewLayout;

    @NonNull
    public final ImageView proLabel;

    /**
     * recommendedList1, recommendedList2 and recommendedList3 are separate RecyclerViews, each
     * found by its own id, and a missing one stops bind at that list.
     */
    @NonNull
    public final RecyclerView recommendedList1;

    @NonNull
    public final RecyclerView recommendedList2;

    @NonNull
    public final RecyclerView recommendedList3;

    @NonNull
    public final ProgressBar recommendedLoading;

    @NonNull
    public final TextView recommendedTitle;

    @NonNull
    public final RecyclerView sizeRecycler;

    @NonNull
    public final TextView sizeTitle;

    @NonNull
    public final ImageView templateImage;

    /**
     * ExoPlayer's PlayerView, found under the layout id video_player_view; bind only stores it and
     * attaches no player.
     */
    @NonNull
    public final PlayerView videoPlayerView;

    @NonNull
    public final ImageView videoPreviewPlay;

    /**
     * Only bind calls this private constructor, after every lookup has succeeded, so no field is
     * null once it is built.
     */
    private FragmentTemplatePreviewBinding(@NonNull ScrollView rootView,
                                           @NonNull ImageView backButton,
                                           @NonNull RecyclerView categoryListRecycler, @NonNull ScrollView constraintLayout3,
                                           @NonNull Button edit, @NonNull ConstraintLayout previewLayout,
                                           @NonNull ImageView proLabel, @NonNull RecyclerView recommendedList1,
                                           @NonNull RecyclerView recommendedList2, @NonNull RecyclerView recommendedList3,
                                           @NonNull ProgressBar recommendedLoading, @NonNull TextView recommendedTitle,
                                           @NonNull RecyclerView sizeRecycler, @NonNull TextView sizeTitle,
                                           @NonNull ImageView templateImage, @NonNull PlayerView videoPlayerView,
                                           @NonNull ImageView videoPreviewPlay) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.categoryListRecycler = categoryListRecycler;
        this.constraintLayout3 = constraintLayout3;
        this.edit = edit;
        this.previewLayout = previewLayout;
        this.proLabel = proLabel;
        this.recommendedList1 = recommendedList1;
        this.recommendedList2 = recommendedList2;
        this.recommendedList3 = recommendedList3;
        this.recommendedLoading = recommendedLoading;
        this.recommendedTitle = recommendedTitle;
        this.sizeRecycler = sizeRecycler;
        this.sizeTitle = sizeTitle;
        this.templateImage = templateImage;
        this.videoPlayerView = videoPlayerView;
        this.videoPreviewPlay = videoPreviewPlay;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    // Root view typed as a plain View.
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public static FragmentTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is detached and gets no container-generated
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches. Attaching is done by addView below, which throws
        // NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_template_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemplatePreviewBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        // Each lookup first writes its id and then tests the result, so a break carries the
        // failing id to the error code below. For example, if edit and previewLayout exist but
        // proLabel does not, id ends as R.id.proLabel and the ten later lookups never run.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.categoryListRecycler;
            RecyclerView categoryListRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (categoryListRecycler == null) {
                break missingId;
            }

            // The root is reused here rather than searched for, and id is not updated, so a root
            // that is not a ScrollView throws ClassCastException instead of the missing-view
            // error. This cast runs after backButton and categoryListRecycler have already been
            // found.
            ScrollView constraintLayout3 = (ScrollView) rootView;

            id = R.id.edit;
            Button edit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.previewLayout;
            ConstraintLayout previewLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (previewLayout == null) {
                break missingId;
            }

            id = R.id.proLabel;
            ImageView proLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (proLabel == null) {
                break missingId;
            }

            id = R.id.recommendedList1;
            RecyclerView recommendedList1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recommendedList1 == null) {
                break missingId;
            }

            id = R.id.recommendedList2;
            RecyclerView recommendedList2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recommendedList2 == null) {
                break missingId;
            }

            id = R.id.recommendedList3;
            RecyclerView recommendedList3 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recommendedList3 == null) {
                break missingId;
            }

            id = R.id.recommendedLoading;
            ProgressBar recommendedLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (recommendedLoading == null) {
                break missingId;
            }

            id = R.id.recommendedTitle;
            TextView recommendedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recommendedTitle == null) {
                break missingId;
            }

            id = R.id.sizeRecycler;
            RecyclerView sizeRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (sizeRecycler == null) {
                break missingId;
            }

            id = R.id.sizeTitle;
            TextView sizeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sizeTitle == null) {
                break missingId;
            }

            id = R.id.templateImage;
            ImageView templateImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (templateImage == null) {
                break missingId;
            }

            // Uses the layout id video_player_view, so a missing player view is reported under
            // that name.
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

            // rootView is passed in two roles: as the private root and, through constraintLayout3,
            // as a public field.
            return new FragmentTemplatePreviewBinding((ScrollView) rootView, backButton,
                    categoryListRecycler, constraintLayout3, edit, previewLayout, proLabel,
                    recommendedList1, recommendedList2, recommendedList3, recommendedLoading,
                    recommendedTitle, sizeRecycler, sizeTitle, templateImage, videoPlayerView,
                    videoPreviewPlay);
        }
        // Turns the numeric id into its package:type/entry resource name, so the message
        // identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
