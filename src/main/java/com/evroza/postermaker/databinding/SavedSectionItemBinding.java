/*
 * Binds the saved_section_item layout, whose root ConstraintLayout holds a heading, a more control
 * made of a FrameLayout and a text view, and a RecyclerView. inflate creates the view tree and
 * passes its root to bind, which finds each child by id before building the binding. getRoot
 * returns that root for the caller to place on screen.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class SavedSectionItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView savedDesignsHeading;
    public final FrameLayout savedDesignsMore;
    public final TextView savedDesignsMoreButton;
    public final RecyclerView savedDesignsRecycler;
    public final ConstraintLayout sectionSaved;

    private SavedSectionItemBinding(ConstraintLayout rootView, TextView savedDesignsHeading, FrameLayout savedDesignsMore, TextView savedDesignsMoreButton, RecyclerView savedDesignsRecycler, ConstraintLayout sectionSaved) {
        this.rootView = rootView;
        this.savedDesignsHeading = savedDesignsHeading;
        this.savedDesignsMore = savedDesignsMore;
        this.savedDesignsMoreButton = savedDesignsMoreButton;
        this.savedDesignsRecycler = savedDesignsRecycler;
        this.sectionSaved = sectionSaved;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SavedSectionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so that the returned view is the layout root, not the parent,
     * then attaches it by hand when asked. A true attachToParent requires a non-null parent for
     * addView.
     */
    public static SavedSectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.saved_section_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the heading, the more frame, the more button and the recycler in that order.
     * Whichever lookup first returns null leaves its id in id, and the thrown message carries that
     * id's resource name. For example, a missing savedDesignsMoreButton is reported by name even
     * though the recycler was never searched.
     */
    public static SavedSectionItemBinding bind(View rootView) {
        int id = R.id.savedDesignsHeading;
        TextView savedDesignsHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (savedDesignsHeading != null) {
            id = R.id.savedDesignsMore;
            FrameLayout savedDesignsMore = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (savedDesignsMore != null) {
                id = R.id.savedDesignsMoreButton;
                TextView savedDesignsMoreButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (savedDesignsMoreButton != null) {
                    id = R.id.savedDesignsRecycler;
                    RecyclerView savedDesignsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (savedDesignsRecycler != null) {
                        // The root layout itself is the saved section
                        ConstraintLayout sectionSaved = (ConstraintLayout) rootView;
                        // The cast to ConstraintLayout throws ClassCastException if the layout's
                        // root is another type. The rootView and sectionSaved fields both receive
                        // this same object.
                        return new SavedSectionItemBinding((ConstraintLayout) rootView, savedDesignsHeading, savedDesignsMore, savedDesignsMoreButton, savedDesignsRecycler, sectionSaved);
                    }
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
