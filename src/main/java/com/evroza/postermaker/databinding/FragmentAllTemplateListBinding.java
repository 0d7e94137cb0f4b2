/*
 * Binds the fragment_all_template_list layout, whose root is a ScrollView holding create and draft
 * cards with their labels, a search text view, a LinearLayout parent for template content and a
 * RecyclerView for the template list. bind resolves seven children in a fixed order and stops with
 * a NullPointerException at the first missing ID; the remaining field, scrollView, is the root
 * itself. The inflate overloads build the tree and pass it through bind, so both routes yield the
 * same fully populated holder.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

public final class FragmentAllTemplateListBinding {
    private final ScrollView rootView;
    public final CardView createCard;
    public final TextView createCardText;
    public final CardView draftCard;
    public final TextView draftCardText;
    /**
     * Refers to the same ScrollView as rootView and getRoot, so scrolling it through either
     * reference acts on one view.
     */
    public final ScrollView scrollView;
    public final TextView search;
    public final LinearLayout templateLayoutParent;
    public final RecyclerView templateListRecycler;

    private FragmentAllTemplateListBinding(ScrollView rootView, CardView createCard,
            TextView createCardText, CardView draftCard, TextView draftCardText,
            ScrollView scrollView, TextView search, LinearLayout templateLayoutParent,
            RecyclerView templateListRecycler) {
        this.rootView = rootView;
        this.createCard = createCard;
        this.createCardText = createCardText;
        this.draftCard = draftCard;
        this.draftCardText = draftCardText;
        this.scrollView = scrollView;
        this.search = search;
        this.templateLayoutParent = templateLayoutParent;
        this.templateListRecycler = templateListRecycler;
    }

    public static FragmentAllTemplateListBinding bind(View rootView) {
        // Lookups run in the order createCard, createCardText, draftCard, draftCardText, search,
        // templateLayoutParent, templateListRecycler. If, say, both draftCard and search are
        // absent, only draftCard is named in the exception.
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
        // The root is taken by cast rather than looked up because the child-lookup helper searches
        // only beneath the root and would never find it.
        ScrollView scrollView = (ScrollView) rootView;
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
        return new FragmentAllTemplateListBinding((ScrollView) rootView, createCard, createCardText,
                draftCard, draftCardText, scrollView, search, templateLayoutParent,
                templateListRecycler);
    }

    /**
     * With no parent the root is returned detached and without parent-derived layout parameters.
     */
    public static FragmentAllTemplateListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAllTemplateListBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // For example, inflate(inflater, container, true) uses container only for layout
        // parameters during inflation, then calls container.addView once itself. Passing true to
        // the inflater instead would return container rather than the ScrollView, and bind would
        // then cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_all_template_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
