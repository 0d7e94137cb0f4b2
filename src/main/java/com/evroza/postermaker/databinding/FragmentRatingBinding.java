/*
 * Binds the fragment_rating layout, exposing a RatingBar, two text views named rateLater and
 * rateNow, and a plain text view, all under a ConstraintLayout root. Both inflate overloads
 * inflate the layout and then pass it to bind. bind finds the four children in order and throws
 * with the name of the first missing one, so an instance always holds four non-null views.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

public final class FragmentRatingBinding {
    private final ConstraintLayout rootView;

    public final TextView rateLater;

    public final TextView rateNow;

    public final RatingBar ratingBar;

    public final TextView textView;

    private FragmentRatingBinding(ConstraintLayout rootView, TextView rateLater, TextView rateNow,
            RatingBar ratingBar, TextView textView) {
        this.rootView = rootView;
        this.rateLater = rateLater;
        this.rateNow = rateNow;
        this.ratingBar = ratingBar;
        this.textView = textView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRatingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true; parent supplies layout params
        // here, and the addView call below does the attaching.
        View root = inflater.inflate(R.layout.fragment_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRatingBinding bind(View rootView) {
        int id;
        // Writing id before each lookup means the code after the block always knows which lookup
        // failed without tracking a separate flag.
        missingId: {
            id = R.id.rateLater;
            TextView rateLater = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rateLater == null) {
                break missingId;
            }
            id = R.id.rateNow;
            TextView rateNow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rateNow == null) {
                break missingId;
            }
            id = R.id.ratingBar;
            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }
            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            // The root is cast only at this point, so a root of the wrong type throws
            // ClassCastException after the four children have been found.
            return new FragmentRatingBinding((ConstraintLayout) rootView, rateLater, rateNow, ratingBar, textView);
        }
        // Example: if the layout has rateLater but not rateNow, the second check breaks and the
        // message carries the full resource name of R.id.rateNow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
