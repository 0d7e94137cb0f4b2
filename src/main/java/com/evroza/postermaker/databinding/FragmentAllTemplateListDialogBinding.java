/*
 * Binds the fragment_all_template_list_dialog layout, which wraps template-list content in a
 * FrameLayout root: create and draft cards with their labels, a ScrollView named mainView, a
 * progress bar, a search text view, a LinearLayout for template content and a RecyclerView for the
 * list. Unlike the non-dialog holder, each of the nine fields is found below the root, the scroll
 * container included, so all nine are checked and any absent one aborts binding. Callers obtain
 * the holder either from inflate, which builds the tree and calls bind, or from bind on an
 * existing tree.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

public final class FragmentAllTemplateListDialogBinding {
    private final FrameLayout rootView;
    public final CardView createCard;
    public final TextView createCardText;
    public final CardView draftCard;
    public final TextView draftCardText;
    /**
     * A child of the root found by ID, not the root itself. getRoot returns the enclosing
     * FrameLayout, so code moving from the list holder's scrollView to this one must use mainView
     * to scroll.
     */
    public final ScrollView mainView;
    public final ProgressBar progressBar;
    public final TextView search;
    public final LinearLayout templateLayoutParent;
    public final RecyclerView templateListRecycler;

    private FragmentAllTemplateListDialogBinding(FrameLayout rootView, CardView createCard,
            TextView createCardText, CardView draftCard, TextView draftCardText,
            ScrollView mainView, ProgressBar progressBar, TextView search,
            LinearLayout templateLayoutParent, RecyclerView templateListRecycler) {
        this.rootView = rootView;
        this.createCard = createCard;
        this.createCardText = createCardText;
        this.draftCard = draftCard;
        this.draftCardText = draftCardText;
        this.mainView = mainView;
        this.progressBar = progressBar;
        this.search = search;
        this.templateLayoutParent = templateLayoutParent;
        this.templateListRecycler = templateListRecycler;
    }

    /**
     * Checks run in the order createCard, createCardText, draftCard, draftCardText, mainView,
     * progressBar, search, templateLayoutParent, templateListRecycler. Because mainView is also
     * searched for by ID, a layout whose root is the ScrollView itself fails here with a missing
     * mainView message.
     */
    public static FragmentAllTemplateListDialogBinding bind(View rootView) {
        CardView createCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.createCard);
        if (createCard == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.createCard)));
        }
        TextView createCardText = (TextView) ViewBindings.findChildViewById(rootView, R.id.createCardText);
        if (createCardText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.createCardText)));
        }
        CardView draftCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.draftCard);
        if (draftCard == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.draftCard)));
        }
        TextView draftCardText = (TextView) ViewBindings.findChildViewById(rootView, R.id.draftCardText);
        if (draftCardText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.draftCardText)));
        }
        ScrollView mainView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.mainView);
        if (mainView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.mainView)));
        }
        // progressBar is required like every other child, so a layout variant without it cannot be
        // bound at all.
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.progressBar)));
        }
        TextView search = (TextView) ViewBindings.findChildViewById(rootView, R.id.search);
        if (search == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.search)));
        }
        LinearLayout templateLayoutParent =
                (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.templateLayoutParent);
        if (templateLayoutParent == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.templateLayoutParent)));
        }
        RecyclerView templateListRecycler =
                (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.templateListRecycler);
        if (templateListRecycler == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.templateListRecycler)));
        }
        // Only after all nine lookups succeed is the root cast to FrameLayout, so a ViewGroup root
        // of another type fails with ClassCastException rather than a missing-view message.
        return new FragmentAllTemplateListDialogBinding((FrameLayout) rootView, createCard,
                createCardText, draftCard, draftCardText, mainView, progressBar, search,
                templateLayoutParent, templateListRecycler);
    }

    public static FragmentAllTemplateListDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAllTemplateListDialogBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // For example, the one-argument overload calls inflate(inflater, null, false) and gets
        // back a detached FrameLayout tree. inflate(inflater, host, true) gives the root
        // host-derived layout parameters and then adds it to host exactly once.
        View root = inflater.inflate(R.layout.fragment_all_template_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
