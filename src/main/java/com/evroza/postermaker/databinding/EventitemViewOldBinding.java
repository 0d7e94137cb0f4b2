/*
 * Gives typed access to the eventitem_view_old layout: its ConstraintLayout root and a monthHeader
 * text view, the same shape of holder that the header binding uses for its own layout. Callers
 * either inflate the layout through the overloads below or pass an existing tree to bind, which
 * validates the one child before building the holder.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

public final class EventitemViewOldBinding {
    private final ConstraintLayout rootView;
    public final TextView monthHeader;

    private EventitemViewOldBinding(ConstraintLayout rootView, TextView monthHeader) {
        this.rootView = rootView;
        this.monthHeader = monthHeader;
    }

    /**
     * Any ViewGroup root lacking monthHeader ends in a NullPointerException; one that has it but
     * is not a ConstraintLayout fails on the cast instead.
     */
    public static EventitemViewOldBinding bind(View rootView) {
        TextView monthHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.monthHeader);
        if (monthHeader == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.monthHeader)));
        }
        return new EventitemViewOldBinding((ConstraintLayout) rootView, monthHeader);
    }

    public static EventitemViewOldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EventitemViewOldBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.eventitem_view_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
