/*
 * Binds the fragment_pdf_renderer_basic layout to typed fields: a LinearLayout root, an image,
 * previous and next buttons, and a page navigation holder. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and builds the instance only when all four are
 * found; otherwise it throws, naming the first id it could not find. getRoot returns the root so a
 * fragment can hand it back as its view.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class FragmentPdfRendererBasicBinding implements ViewBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageButton next;
    @NonNull
    public final LinearLayout pageNavigationHolder;
    @NonNull
    public final ImageButton previous;
    @NonNull
    private final LinearLayout rootView;

    /**
     * The constructor is private, so bind is the only way to get an instance. bind calls it only
     * after every lookup has succeeded, which keeps every field non-null.
     */
    private FragmentPdfRendererBasicBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull ImageButton next, @NonNull LinearLayout pageNavigationHolder, @NonNull ImageButton previous) {
        this.rootView = rootView;
        this.image = image;
        this.next = next;
        this.pageNavigationHolder = pageNavigationHolder;
        this.previous = previous;
    }

    @NonNull
    public static FragmentPdfRendererBasicBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.image;
        // Each lookup is cast straight to its widget type. A view with the right id but another
        // class fails with ClassCastException, not with the missing-view message below.
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (image != null) {
            // id moves forward just before each lookup. For example, if image and next are found
            // but pageNavigationHolder is not, the throw below reports pageNavigationHolder.
            id = R.id.next;
            ImageButton next = (ImageButton) ViewBindings.findChildViewById(view, R.id.next);
            if (next != null) {
                id = R.id.pageNavigationHolder;
                LinearLayout pageNavigationHolder = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pageNavigationHolder);
                if (pageNavigationHolder != null) {
                    id = R.id.previous;
                    ImageButton previous = (ImageButton) ViewBindings.findChildViewById(view, R.id.previous);
                    if (previous != null) {
                        // The passed view itself is cast to LinearLayout and kept as the root, so
                        // only a LinearLayout root gets past this point.
                        return new FragmentPdfRendererBasicBinding((LinearLayout) view, image, next, pageNavigationHolder, previous);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentPdfRendererBasicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root is neither attached nor given layout params by a container, so
        // the caller must place it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPdfRendererBasicBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup with attach set to false lets the parent shape the root's
        // layout params, while the addView below does the attaching. viewGroup must be non-null
        // whenever attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_pdf_renderer_basic, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
