/*
 * Gives typed access to a section layout that has a heading, a RecyclerView list and a FrameLayout
 * "more" container. The inflate methods inflate upcoming_events_sections_item and hand the result
 * to bind. bind looks up the list, the heading and the more-container, in that order, and wraps
 * them with the root. The holder keeps the views but not their contents: filling the list or the
 * heading is up to the caller. A missing child ends binding with an exception rather than a null
 * field.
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

public final class UpcomingEventsSectionsItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView upcomingEventsList;

    public final TextView upcomingEventsListHeading;

    public final FrameLayout upcomingEventsMore;

    /**
     * Private constructor: instances come only from bind, which checks every argument for null
     * first.
     */
    private UpcomingEventsSectionsItemBinding(ConstraintLayout rootView, RecyclerView upcomingEventsList,
            TextView upcomingEventsListHeading, FrameLayout upcomingEventsMore) {
        this.rootView = rootView;
        this.upcomingEventsList = upcomingEventsList;
        this.upcomingEventsListHeading = upcomingEventsListHeading;
        this.upcomingEventsMore = upcomingEventsMore;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the root gets no parent layout params, and the caller is responsible for
     * attaching it.
     */
    public static UpcomingEventsSectionsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UpcomingEventsSectionsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params, but attaching is done by addView below, only when
        // requested. That path needs a non-null parent.
        View root = inflater.inflate(R.layout.upcoming_events_sections_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UpcomingEventsSectionsItemBinding bind(View rootView) {
        int id;
        // The labeled block acts as an early exit. Any failed lookup jumps past the return, with
        // id naming the view that was not found.
        missingId: {
            id = R.id.upcomingEventsList;
            RecyclerView upcomingEventsList = ViewBindings.findChildViewById(rootView, id);
            if (upcomingEventsList == null) {
                break missingId;
            }

            id = R.id.upcomingEventsListHeading;
            TextView upcomingEventsListHeading = ViewBindings.findChildViewById(rootView, id);
            if (upcomingEventsListHeading == null) {
                break missingId;
            }

            id = R.id.upcomingEventsMore;
            // upcomingEventsMore is typed as a FrameLayout, so a view with this id but a type that
            // cannot be cast to FrameLayout fails the lookup's cast rather than returning null.
            FrameLayout upcomingEventsMore = ViewBindings.findChildViewById(rootView, id);
            if (upcomingEventsMore == null) {
                break missingId;
            }

            // Assumes the inflated root is a ConstraintLayout; otherwise this cast throws.
            return new UpcomingEventsSectionsItemBinding((ConstraintLayout) rootView, upcomingEventsList,
                    upcomingEventsListHeading, upcomingEventsMore);
        }
        // Builds the message from the resource name of the first missing id, which is then thrown
        // as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
