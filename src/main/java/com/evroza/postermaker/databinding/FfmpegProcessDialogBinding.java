/*
 * Binds the ffmpeg_process_dialog layout, a LinearLayout root carrying two buttons (downloadcancel
 * and minimize), a progress bar, a progress text view and a further text view named textView5.
 * bind looks up the five children in a fixed order and throws on the first missing one, so a
 * layout that lacks several IDs reports only the earliest. A holder is returned only once every
 * field is non-null, and the inflate overloads build the tree from the layout and finish through
 * bind.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evroza.postermaker.R;

public final class FfmpegProcessDialogBinding {
    private final LinearLayout rootView;
    public final Button downloadcancel;
    public final ProgressBar downloadprogess;
    public final TextView downloadprogrestext;
    public final Button minimize;
    public final TextView textView5;

    private FfmpegProcessDialogBinding(LinearLayout rootView, Button downloadcancel,
            ProgressBar downloadprogess, TextView downloadprogrestext, Button minimize,
            TextView textView5) {
        this.rootView = rootView;
        this.downloadcancel = downloadcancel;
        this.downloadprogess = downloadprogess;
        this.downloadprogrestext = downloadprogrestext;
        this.minimize = minimize;
        this.textView5 = textView5;
    }

    /**
     * Each lookup casts without a type check, so a child with a matching ID but an unrelated view
     * class fails with ClassCastException rather than the missing-view message.
     */
    public static FfmpegProcessDialogBinding bind(View rootView) {
        Button downloadcancel = (Button) ViewBindings.findChildViewById(rootView, R.id.downloadcancel);
        if (downloadcancel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.downloadcancel)));
        }
        ProgressBar downloadprogess =
                (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.downloadprogess);
        if (downloadprogess == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.downloadprogess)));
        }
        TextView downloadprogrestext =
                (TextView) ViewBindings.findChildViewById(rootView, R.id.downloadprogrestext);
        if (downloadprogrestext == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.downloadprogrestext)));
        }
        Button minimize = (Button) ViewBindings.findChildViewById(rootView, R.id.minimize);
        if (minimize == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.minimize)));
        }
        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView5);
        if (textView5 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.textView5)));
        }
        // The root must itself be a LinearLayout; the other five views only need to sit somewhere
        // below it.
        return new FfmpegProcessDialogBinding((LinearLayout) rootView, downloadcancel,
                downloadprogess, downloadprogrestext, minimize, textView5);
    }

    /**
     * Convenience form that yields a detached tree whose root has no parent-derived layout
     * parameters.
     */
    public static FfmpegProcessDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FfmpegProcessDialogBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so that bind receives the layout's own root.
        // With attachToRoot true, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.ffmpeg_process_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
