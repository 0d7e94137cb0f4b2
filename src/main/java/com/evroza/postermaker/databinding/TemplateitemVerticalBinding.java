/*
 * Holds direct references to the views of the templateitem_vertical layout, so callers can reach
 * them without looking each one up again. Both inflate methods create the layout and then pass it
 * to bind. bind can also wrap a view that was inflated elsewhere. It finds each required child by
 * id and builds the holder only when all four are present. If any child is missing, it throws
 * instead of returning a partly filled holder.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class TemplateitemVerticalBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView image;

    public final ImageView proLabel;

    public final TextView text;

    public final ImageView videoLabel;

    /**
     * Private, so bind is the only way to get an instance, and only after all four children have
     * been found.
     */
    private TemplateitemVerticalBinding(ConstraintLayout rootView, ImageView image, ImageView proLabel,
            TextView text, ImageView videoLabel) {
        this.rootView = rootView;
        this.image = image;
        this.proLabel = proLabel;
        this.text = text;
        this.videoLabel = videoLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TemplateitemVerticalBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the inflated view gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static TemplateitemVerticalBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false and adds the view explicitly afterwards, so bind
        // always receives the layout's own root. When attachToParent is true, parent must be
        // non-null or addView fails.
        View root = inflater.inflate(R.layout.templateitem_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TemplateitemVerticalBinding bind(View rootView) {
        int id;
        // Each step stores its id before the lookup, in the order image, proLabel, text,
        // videoLabel. A break therefore leaves id holding the first child that is missing.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.proLabel;
            ImageView proLabel = ViewBindings.findChildViewById(rootView, id);
            if (proLabel == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.videoLabel;
            ImageView videoLabel = ViewBindings.findChildViewById(rootView, id);
            if (videoLabel == null) {
                break missingId;
            }

            // The cast assumes the root view is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new TemplateitemVerticalBinding((ConstraintLayout) rootView, image, proLabel, text,
                    videoLabel);
        }
        // Only reached after a break. It turns the failing id into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
