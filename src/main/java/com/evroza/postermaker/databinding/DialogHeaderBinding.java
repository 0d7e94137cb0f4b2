/*
 * Holds typed references to the dialog_header layout: two image views named action and back, a
 * title text view, and the header ConstraintLayout. bind checks each required child in the order
 * action, back, title and throws on the first one missing, so each failure reports only one absent
 * ID. The inflate overloads create the tree and hand it to bind.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

public final class DialogHeaderBinding {
    private final ConstraintLayout rootView;
    public final ImageView action;
    public final ImageView back;
    public final ConstraintLayout dialogHeader;
    public final TextView title;

    private DialogHeaderBinding(ConstraintLayout rootView, ImageView action, ImageView back,
            ConstraintLayout dialogHeader, TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.back = back;
        this.dialogHeader = dialogHeader;
        this.title = title;
    }

    public static DialogHeaderBinding bind(View rootView) {
        ImageView action =
                (ImageView) ViewBindings.findChildViewById(rootView, com.evroza.postermaker.R.id.action);
        if (action == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            rootView.getResources()
                                    .getResourceName(com.evroza.postermaker.R.id.action)));
        }
        ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
        if (back == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.back)));
        }
        // The lookup helper only searches beneath the root, so the header itself is taken by
        // casting the root; dialogHeader and rootView therefore refer to the same object.
        ConstraintLayout dialogHeader = (ConstraintLayout) rootView;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, com.evroza.postermaker.R.id.title);
        if (title == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            rootView.getResources()
                                    .getResourceName(com.evroza.postermaker.R.id.title)));
        }
        return new DialogHeaderBinding((ConstraintLayout) rootView, action, back, dialogHeader,
                title);
    }

    /**
     * Passing a null parent means the root gets no parent-derived layout parameters and is
     * returned unattached.
     */
    public static DialogHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogHeaderBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false but a real parent still lets the parent supply layout
        // parameters. Attaching is done by hand below only when asked, and asking with a null
        // parent throws.
        View root = inflater.inflate(R.layout.dialog_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
