/*
 * Binds the eventitem_header layout, a ConstraintLayout root with one required monthHeader text
 * view. bind fails with a NullPointerException carrying the resource name when monthHeader is
 * absent. inflate builds the tree from the layout, routes it through bind, and adds it to the
 * parent only when attachToParent is true.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

public final class EventitemHeaderBinding {
    private final ConstraintLayout rootView;
    public final TextView monthHeader;

    private EventitemHeaderBinding(ConstraintLayout rootView, TextView monthHeader) {
        this.rootView = rootView;
        this.monthHeader = monthHeader;
    }

    public static EventitemHeaderBinding bind(View rootView) {
        TextView monthHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.monthHeader);
        if (monthHeader == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.monthHeader)));
        }
        return new EventitemHeaderBinding((ConstraintLayout) rootView, monthHeader);
    }

    public static EventitemHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EventitemHeaderBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent true with a null parent fails at addView, since only a non-null
        // parent can take the root.
        View root = inflater.inflate(R.layout.eventitem_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
