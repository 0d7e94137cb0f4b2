/*
 * Binds the fragment_crop layout: a ConstraintLayout root holding a RecyclerView, two ImageViews,
 * a nested ConstraintLayout, a CropImageView and a ProgressBar. inflate inflates the layout and
 * passes it to bind, which looks each view up by id and constructs the object only when all
 * lookups succeed. constraintLayout3 is the root itself rather than a looked-up child, so it and
 * getRoot return the same object. Two ids use underscores (aspect_recycler, crop_view) while the
 * fields use camel case, so an error message shows the id form, not the field name.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class FragmentCropBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView aspectRecycler;

    @NonNull
    public final ImageView cancel;

    /**
     * Same object as rootView. cropAppBar is the separate nested ConstraintLayout found by id.
     */
    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final ConstraintLayout cropAppBar;

    @NonNull
    public final CropImageView cropView;

    @NonNull
    public final ImageView ok;

    @NonNull
    public final ProgressBar waiting;

    /**
     * Private; bind calls it with views it has null-checked.
     */
    private FragmentCropBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView aspectRecycler, @NonNull ImageView cancel,
            @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout cropAppBar,
            @NonNull CropImageView cropView, @NonNull ImageView ok,
            @NonNull ProgressBar waiting) {
        this.rootView = rootView;
        this.aspectRecycler = aspectRecycler;
        this.cancel = cancel;
        this.constraintLayout3 = constraintLayout3;
        this.cropAppBar = cropAppBar;
        this.cropView = cropView;
        this.ok = ok;
        this.waiting = waiting;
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
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout root. Attaching happens below only when
        // requested and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCropBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so the failure path can name it.
        int id;
        missingId: {
            id = R.id.aspect_recycler;
                // A missing view breaks out of the block. A view of another class under this id
                // throws ClassCastException.
                RecyclerView aspectRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (aspectRecycler == null) {
                    break missingId;
                }

                id = R.id.cancel;
                ImageView cancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (cancel == null) {
                    break missingId;
                }

                // Cast directly with no lookup and no null check, so id still holds R.id.cancel
                // here. The root must be a ConstraintLayout, or this throws.
                ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView;

                id = R.id.cropAppBar;
                ConstraintLayout cropAppBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (cropAppBar == null) {
                    break missingId;
                }

                // If crop_view is absent, the message names crop_view, not cropView.
                id = R.id.crop_view;
                CropImageView cropView = (CropImageView) ViewBindings.findChildViewById(rootView, id);
                if (cropView == null) {
                    break missingId;
                }

                id = R.id.ok;
                ImageView ok = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ok == null) {
                    break missingId;
                }

                id = R.id.waiting;
                ProgressBar waiting = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (waiting == null) {
                    break missingId;
                }

                // The root is passed twice, once as rootView and once as constraintLayout3.
                return new FragmentCropBinding((ConstraintLayout) rootView, aspectRecycler, cancel,
                        constraintLayout3, cropAppBar, cropView, ok, waiting);
        }
        // Converts the id held at the break into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
