/*
 * Binds the fragment_bg_package_list_dialog layout: two ImageViews, a RecyclerView and a Button
 * under a ConstraintLayout root. inflate inflates the layout and calls bind. bind finds the four
 * views by id in order and builds the object, or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

public final class FragmentBgPackageListDialogBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView bgPackageProAd;

    @NonNull
    public final RecyclerView bgPackageRecycler;

    @NonNull
    public final Button removeBg;

    /**
     * Private. bind supplies views it has already checked for null.
     */
    private FragmentBgPackageListDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backButton, @NonNull ImageView bgPackageProAd,
            @NonNull RecyclerView bgPackageRecycler, @NonNull Button removeBg) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bgPackageProAd = bgPackageProAd;
        this.bgPackageRecycler = bgPackageRecycler;
        this.removeBg = removeBg;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot, typed as View.
     */
    @NonNull
    public View getRootView() {
        return getRoot();
    }

    /**
     * Uses no parent, so the root is neither given container layout params nor attached.
     */
    @NonNull
    public static FragmentBgPackageListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBgPackageListDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the returned view is the layout root. A requested
        // attach happens next and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_bg_package_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBgPackageListDialogBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that the code after the labeled block can name the view
        // that was missing.
        int id;
        missingId: {
            id = R.id.backButton;
                // A null lookup breaks out of the block. A differently typed view with this id
                // throws ClassCastException at the cast.
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (backButton == null) {
                    break missingId;
                }

                id = R.id.bgPackageProAd;
                ImageView bgPackageProAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (bgPackageProAd == null) {
                    break missingId;
                }

                id = R.id.bgPackageRecycler;
                RecyclerView bgPackageRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (bgPackageRecycler == null) {
                    break missingId;
                }

                id = R.id.removeBg;
                Button removeBg = (Button) ViewBindings.findChildViewById(rootView, id);
                if (removeBg == null) {
                    break missingId;
                }

                // The root must itself be a ConstraintLayout, or this cast throws.
                return new FragmentBgPackageListDialogBinding((ConstraintLayout) rootView, backButton,
                        bgPackageProAd, bgPackageRecycler, removeBg);
        }
        // Example: with removeBg absent but the other three present, id is R.id.removeBg here and
        // the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
