/*
 * Binds the fragment_redesign_home layout: a RecyclerView for templates and a refresh section made
 * of a ConstraintLayout with a button and a label. Callers get an instance from either inflate
 * overload or from bind on an existing tree. bind resolves the four children in order, stopping at
 * the first that is missing, and constructs the binding only after all of them are present.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

public final class FragmentRedesignHomeBinding {
    private final ConstraintLayout rootView;

    public final TextView refreshButton;

    public final TextView refreshLabel;

    /**
     * A child ConstraintLayout found by its own ID; unlike rootView, this is not the root.
     */
    public final ConstraintLayout refreshLayout;

    public final RecyclerView templatesRecycler;

    private FragmentRedesignHomeBinding(ConstraintLayout rootView, TextView refreshButton,
            TextView refreshLabel, ConstraintLayout refreshLayout, RecyclerView templatesRecycler) {
        this.rootView = rootView;
        this.refreshButton = refreshButton;
        this.refreshLabel = refreshLabel;
        this.refreshLayout = refreshLayout;
        this.templatesRecycler = templatesRecycler;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentRedesignHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRedesignHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is passed for layout params alone; whether the view joins parent depends only on
        // attachToParent in the next step.
        View root = inflater.inflate(R.layout.fragment_redesign_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRedesignHomeBinding bind(View rootView) {
        int id;
        // Any failed check breaks out of this block with id still set to that view's ID, which the
        // throw below turns into a readable name.
        missingId: {
            id = R.id.refreshButton;
            TextView refreshButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }
            id = R.id.refreshLabel;
            TextView refreshLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (refreshLabel == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            // Both the root and refreshLayout are ConstraintLayouts, but this one comes from an ID
            // lookup while the root is only cast at construction.
            ConstraintLayout refreshLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.templatesRecycler;
            RecyclerView templatesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (templatesRecycler == null) {
                break missingId;
            }
            return new FragmentRedesignHomeBinding((ConstraintLayout) rootView, refreshButton, refreshLabel,
                    refreshLayout, templatesRecycler);
        }
        // Example: with templatesRecycler absent, the first three checks pass, id is
        // R.id.templatesRecycler, and the NullPointerException message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
