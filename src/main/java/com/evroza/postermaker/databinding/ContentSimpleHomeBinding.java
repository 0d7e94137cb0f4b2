/*
 * Wraps the content_simple_home layout so callers reach its root ConstraintLayout and its
 * fragmentContainer frame through typed fields instead of repeated lookups. Either inflate the
 * layout with one of the inflate overloads, which end in bind, or call bind on a view tree that
 * already exists. Both routes yield the same holder.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

public final class ContentSimpleHomeBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout fragmentContainer;

    private ContentSimpleHomeBinding(ConstraintLayout rootView, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    public static ContentSimpleHomeBinding bind(View rootView) {
        FrameLayout fragmentContainer =
                (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
        // A missing container stops binding at once, with the ID's resource name in the message,
        // rather than returning a holder with a null field.
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.fragmentContainer)));
        }
        return new ContentSimpleHomeBinding((ConstraintLayout) rootView, fragmentContainer);
    }

    public static ContentSimpleHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentSimpleHomeBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_simple_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
