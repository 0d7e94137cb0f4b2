/*
 * Inflates the fragment_all_template_list_dialog_new layout and holds typed references to nine of
 * its views under a FrameLayout root. Callers either use inflate, which inflates the layout and
 * passes the result to bind, or call bind directly on a view tree they already have. bind looks up
 * each view by id in a fixed order and passes them all to the private constructor. An instance
 * therefore exists only when every view was found with the expected type. After construction the
 * fields are final and keep pointing at the same view objects.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

public final class FragmentAllTemplateListDialogNewBinding {
    /**
     * Root of the inflated tree. It is kept private and exposed through getRoot, which returns it
     * as a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView createCard;

    @NonNull
    public final TextView createCardText;

    @NonNull
    public final CardView draftCard;

    @NonNull
    public final TextView draftCardText;

    @NonNull
    public final LinearLayout mainView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView search;

    @NonNull
    public final LinearLayout templateLayoutParent;

    @NonNull
    public final RecyclerView templateListRecycler;

    /**
     * Private, so instances come only from bind, which has already checked that none of these
     * arguments is null.
     */
    private FragmentAllTemplateListDialogNewBinding(@NonNull FrameLayout rootView,
            @NonNull CardView createCard, @NonNull TextView createCardText,
            @NonNull CardView draftCard, @NonNull TextView draftCardText,
            @NonNull LinearLayout mainView, @NonNull ProgressBar progressBar,
            @NonNull TextView search, @NonNull LinearLayout templateLayoutParent,
            @NonNull RecyclerView templateListRecycler) {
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

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as a plain View for code that only needs View.
     */
    @NonNull
    public View getRootView() {
        return getRoot();
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentAllTemplateListDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllTemplateListDialogNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false here so that the inflater returns the layout's own
        // root rather than parent. When attaching is wanted, the root is added just below instead,
        // while parent still supplies layout params during inflation. Passing true with a null
        // parent fails at parent.addView with a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_all_template_list_dialog_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllTemplateListDialogNewBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so when a lookup fails and control breaks out
        // of the labeled block, the code after it knows which view was missing.
        int id;
        missingId: {
            id = R.id.createCard;
                // Each lookup searches the views inside rootView. A null result jumps past the
                // constructor call, while a view of another type under this id throws
                // ClassCastException at the cast instead.
                CardView createCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (createCard == null) {
                    break missingId;
                }

                // Checks run in field order and stop at the first gap. For example, if createCard
                // is found but createCardText is absent, id is R.id.createCardText at the break,
                // and only that name appears in the exception.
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

                id = R.id.mainView;
                LinearLayout mainView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (mainView == null) {
                    break missingId;
                }

                id = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar == null) {
                    break missingId;
                }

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

                // Reached only when all nine lookups succeeded. rootView itself must be a
                // FrameLayout, or this cast throws ClassCastException.
                return new FragmentAllTemplateListDialogNewBinding((FrameLayout) rootView, createCard,
                        createCardText, draftCard, draftCardText, mainView, progressBar, search,
                        templateLayoutParent, templateListRecycler);
        }
        // Turns the numeric id into its full resource name so the message says which view is
        // missing, then throws. The method never returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
