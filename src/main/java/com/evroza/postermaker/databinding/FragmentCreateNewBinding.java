/*
 * Binds the fragment_create_new layout: a LinearLayout root plus a TextView and two LinearLayouts
 * found by id. bind checks those three ids and builds the object only when all are found.
 * constraintLayout3 is the root itself, so it and getRoot are the same object.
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

import com.evroza.postermaker.R;

public final class FragmentCreateNewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; it is never looked up by id.
     */
    @NonNull
    public final LinearLayout constraintLayout3;

    @NonNull
    public final TextView continueEdit;

    @NonNull
    public final LinearLayout createImage;

    @NonNull
    public final LinearLayout createVideo;

    /**
     * Private; bind is the only caller.
     */
    private FragmentCreateNewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout constraintLayout3, @NonNull TextView continueEdit,
            @NonNull LinearLayout createImage, @NonNull LinearLayout createVideo) {
        this.rootView = rootView;
        this.constraintLayout3 = constraintLayout3;
        this.continueEdit = continueEdit;
        this.createImage = createImage;
        this.createVideo = createVideo;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the root as a View; it is the same object as getRoot.
     */
    @NonNull
    public View getRootView() {
        return getRoot();
    }

    /**
     * No parent: the root gets no layout params and is not attached.
     */
    @NonNull
    public static FragmentCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root unattached. Adding it to parent happens only on
        // request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_create_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before id is first assigned. A root that is not a LinearLayout
            // therefore throws ClassCastException at once rather than reaching the missing-id
            // message.
            LinearLayout constraintLayout3 = (LinearLayout) rootView;

            id = R.id.continueEdit;
                // A null result breaks to the failure path with id set to R.id.continueEdit. A
                // view of another type throws ClassCastException.
                TextView continueEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (continueEdit == null) {
                    break missingId;
                }

                id = R.id.createImage;
                LinearLayout createImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (createImage == null) {
                    break missingId;
                }

                id = R.id.createVideo;
                LinearLayout createVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (createVideo == null) {
                    break missingId;
                }

                return new FragmentCreateNewBinding((LinearLayout) rootView, constraintLayout3,
                        continueEdit, createImage, createVideo);
        }
        // Reached only through a break, after id was set to the id that failed. It turns that id
        // into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
