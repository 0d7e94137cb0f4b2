/*
 * Binds the saveditem_more_recommended layout in the same shape as the saveditem_more binding: a
 * ConstraintLayout root with one FloatingActionButton named image. inflate creates and optionally
 * attaches the root, then bind locates the button and wraps both.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evroza.postermaker.R;

public final class SaveditemMoreRecommendedBinding implements ViewBinding {
    public final FloatingActionButton image;
    private final ConstraintLayout rootView;

    private SaveditemMoreRecommendedBinding(ConstraintLayout rootView, FloatingActionButton image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SaveditemMoreRecommendedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so its return value is the layout root that bind expects.
     * Attaching is done separately with addView, which requires a non-null parent.
     */
    public static SaveditemMoreRecommendedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.saveditem_more_recommended, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SaveditemMoreRecommendedBinding bind(View rootView) {
        int id = R.id.image;
        FloatingActionButton image = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            // Both casts assume the layout's types, so a root other than a ConstraintLayout throws
            // ClassCastException here.
            return new SaveditemMoreRecommendedBinding((ConstraintLayout) rootView, image);
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
