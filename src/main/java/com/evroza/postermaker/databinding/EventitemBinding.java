/*
 * Binds the eventitem layout, exposing a date container, day and month text views and an event
 * name text view on a ConstraintLayout root. bind resolves the four children in declaration order
 * and aborts with a NullPointerException naming the first ID it cannot find. The inflate overloads
 * create the view tree from the layout and then go through the same bind step.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

public final class EventitemBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout dateContainer;
    public final TextView day;
    public final TextView eventName;
    public final TextView month;

    private EventitemBinding(ConstraintLayout rootView, ConstraintLayout dateContainer,
            TextView day, TextView eventName, TextView month) {
        this.rootView = rootView;
        this.dateContainer = dateContainer;
        this.day = day;
        this.eventName = eventName;
        this.month = month;
    }

    /**
     * rootView must be a ConstraintLayout holding all four IDs somewhere below it; a ViewGroup
     * root of another type passes every lookup and then makes the final cast throw
     * ClassCastException.
     */
    public static EventitemBinding bind(View rootView) {
        ConstraintLayout dateContainer =
                (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.dateContainer);
        if (dateContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.dateContainer)));
        }
        TextView day = (TextView) ViewBindings.findChildViewById(rootView, R.id.day);
        if (day == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.day)));
        }
        TextView eventName = (TextView) ViewBindings.findChildViewById(rootView, R.id.eventName);
        if (eventName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.eventName)));
        }
        TextView month = (TextView) ViewBindings.findChildViewById(rootView, R.id.month);
        if (month == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.month)));
        }
        return new EventitemBinding((ConstraintLayout) rootView, dateContainer, day, eventName,
                month);
    }

    public static EventitemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EventitemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // For example, inflate(inflater, list, false) sizes the item from list's layout parameters
        // but leaves adding it to list to whoever owns list, while passing true adds it here
        // exactly once.
        View root = inflater.inflate(R.layout.eventitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
