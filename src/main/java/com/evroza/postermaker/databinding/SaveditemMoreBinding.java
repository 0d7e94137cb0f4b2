/*
 * Binds the saveditem_more layout, whose ConstraintLayout root holds a single FloatingActionButton
 * exposed under the field name image. inflate produces the root, and bind checks for the button
 * before building the binding.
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

public final class SaveditemMoreBinding implements ViewBinding {
    public final FloatingActionButton image;
    private final ConstraintLayout rootView;

    private SaveditemMoreBinding(ConstraintLayout rootView, FloatingActionButton image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are ignored by the inflater, and nothing is
     * attached.
     */
    public static SaveditemMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SaveditemMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.saveditem_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SaveditemMoreBinding bind(View rootView) {
        int id = R.id.image;
        // The result is cast to FloatingActionButton, so a view with this id but of another type
        // throws ClassCastException rather than the missing-view exception below.
        FloatingActionButton image = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            return new SaveditemMoreBinding((ConstraintLayout) rootView, image);
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
