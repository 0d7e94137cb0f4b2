/*
 * Binds the fragment_save_success layout: a saved image preview, a share menu RecyclerView, a rate
 * icon, a pixel value label with its edit icon, a back button, a Button field named view, two text
 * views, and a nested ConstraintLayout. bind looks up ten children in a fixed order and treats the
 * root itself as constraintLayout3, casting it partway through the sequence. Both inflate
 * overloads end in bind, and the constructor runs only when every required child is found.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

public final class FragmentSaveSuccessBinding {
    private final ConstraintLayout rootView;

    public final ImageView backButton;

    /**
     * A child found by its own ID, unlike constraintLayout3, which is the root itself.
     */
    public final ConstraintLayout constraintLayout2;

    /**
     * Refers to the same object as rootView and getRoot, since bind casts the root instead of
     * looking it up.
     */
    public final ConstraintLayout constraintLayout3;

    public final ImageView pixelEdit;

    public final TextView pixelValue;

    public final ImageView rateIcon;

    public final ImageView savedImage;

    public final RecyclerView shareMenuRecycler;

    public final TextView textView12;

    public final TextView textView13;

    /**
     * Although the field is named view, it is typed as Button and filled from R.id.view.
     */
    public final Button view;

    private FragmentSaveSuccessBinding(ConstraintLayout rootView, ImageView backButton,
            ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
            ImageView pixelEdit, TextView pixelValue, ImageView rateIcon, ImageView savedImage,
            RecyclerView shareMenuRecycler, TextView textView12, TextView textView13, Button view) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.pixelEdit = pixelEdit;
        this.pixelValue = pixelValue;
        this.rateIcon = rateIcon;
        this.savedImage = savedImage;
        this.shareMenuRecycler = shareMenuRecycler;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.view = view;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSaveSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSaveSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only to build layout params; the view is added to parent below,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_save_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSaveSuccessBinding bind(View rootView) {
        int id;
        // Checks run in this order, so when several views are missing, only the first one in the
        // order is reported.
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
            // The root is cast between the constraintLayout2 and pixelEdit lookups, so a root that
            // is not a ConstraintLayout throws ClassCastException only after the first two
            // children are found.
            ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView;
            id = R.id.pixelEdit;
            ImageView pixelEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pixelEdit == null) {
                break missingId;
            }
            id = R.id.pixelValue;
            TextView pixelValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pixelValue == null) {
                break missingId;
            }
            id = R.id.rateIcon;
            ImageView rateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rateIcon == null) {
                break missingId;
            }
            id = R.id.savedImage;
            ImageView savedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (savedImage == null) {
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
            // This final check comes after both text views, so a layout missing R.id.view still
            // passes every earlier lookup before failing here.
            id = R.id.view;
            Button view = (Button) ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // The arguments must keep the constructor's order, with constraintLayout3, the root,
            // placed between constraintLayout2 and pixelEdit.
            return new FragmentSaveSuccessBinding((ConstraintLayout) rootView, backButton, constraintLayout2,
                    constraintLayout3, pixelEdit, pixelValue, rateIcon, savedImage, shareMenuRecycler,
                    textView12, textView13, view);
        }
        // Example: if savedImage is absent, backButton, constraintLayout2, pixelEdit, pixelValue
        // and rateIcon are found, id is R.id.savedImage, and the message carries that resource's
        // full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
