/*
 * Inflates fragment_all_template_list_new and binds seven of its views plus the LinearLayout root
 * into one object. inflate creates the tree and forwards it to bind, and bind can also be called
 * on an existing tree. bind resolves the ids one after another and calls the private constructor
 * only once every lookup has returned a view. Otherwise it throws with the name of the first id
 * that was not found. Unlike the dialog binding above, this one has no progress bar or mainView,
 * and its root is a LinearLayout rather than a FrameLayout.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

public final class FragmentAllTemplateListNewBinding {
    /**
     * Root of the tree, returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView createCard;

    @NonNull
    public final TextView createCardText;

    @NonNull
    public final CardView draftCard;

    @NonNull
    public final TextView draftCardText;

    @NonNull
    public final TextView search;

    @NonNull
    public final LinearLayout templateLayoutParent;

    @NonNull
    public final RecyclerView templateListRecycler;

    /**
     * Private. bind is the only caller and passes views it has already null-checked.
     */
    private FragmentAllTemplateListNewBinding(@NonNull LinearLayout rootView,
            @NonNull CardView createCard, @NonNull TextView createCardText,
            @NonNull CardView draftCard, @NonNull TextView draftCardText, @NonNull TextView search,
            @NonNull LinearLayout templateLayoutParent,
            @NonNull RecyclerView templateListRecycler) {
        this.rootView = rootView;
        this.createCard = createCard;
        this.createCardText = createCardText;
        this.draftCard = draftCard;
        this.draftCardText = draftCardText;
        this.search = search;
        this.templateLayoutParent = templateLayoutParent;
        this.templateListRecycler = templateListRecycler;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as View.
     */
    @NonNull
    public View getRootView() {
        return getRoot();
    }

    /**
     * No parent means no container layout params and no attachment.
     */
    @NonNull
    public static FragmentAllTemplateListNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllTemplateListNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root itself. Attaching,
        // when requested, is done by the next step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_all_template_list_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllTemplateListNewBinding bind(@NonNull View rootView) {
        // Set just before each lookup so that a break out of the block leaves id pointing at the
        // view that was not found.
        int id;
        missingId: {
            id = R.id.createCard;
                // A null result leaves the block and skips the constructor. A view with this id
                // but a different class throws ClassCastException here instead of reaching the
                // missing-id message.
                CardView createCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (createCard == null) {
                    break missingId;
                }

                id = R.id.createCardText;
                TextView createCardText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (createCardText == null) {
                    break missingId;
                }

                id = R.id.draftCard;
                CardView draftCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (draftCard == null) {
                    break missingId;
                }

                id = R.id.draftCardText;
                TextView draftCardText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (draftCardText == null) {
                    break missingId;
                }

                // Order matters only for which id is reported. If both search and
                // templateListRecycler were absent, the break happens at search, so only search is
                // named.
                id = R.id.search;
                TextView search = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (search == null) {
                    break missingId;
                }

                id = R.id.templateLayoutParent;
                LinearLayout templateLayoutParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (templateLayoutParent == null) {
                    break missingId;
                }

                id = R.id.templateListRecycler;
                RecyclerView templateListRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (templateListRecycler == null) {
                    break missingId;
                }

                // The root must be a LinearLayout. Any other class throws ClassCastException here,
                // even after all child lookups succeeded.
                return new FragmentAllTemplateListNewBinding((LinearLayout) rootView, createCard,
                        createCardText, draftCard, draftCardText, search, templateLayoutParent,
                        templateListRecycler);
        }
        // getResourceName gives the full resource name of the failing id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
