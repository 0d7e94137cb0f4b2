/*
 * Binds the fragment_device_blocked layout: six TextViews, a Button and a FrameLayout found under
 * a ConstraintLayout root. inflate inflates the layout and passes the tree to bind, and bind can
 * also take a tree inflated elsewhere. bind checks the eight ids in a fixed order and stops at the
 * first one with no matching view, throwing a NullPointerException that names it. When all are
 * present, it builds the object through the private constructor. The root itself is never looked
 * up, only cast.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

public final class FragmentDeviceBlockedBinding {
    /**
     * Private root, exposed through getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView deviceBlockedDays;

    @NonNull
    public final TextView deviceBlockedDesc1;

    @NonNull
    public final TextView deviceBlockedDesc2;

    @NonNull
    public final TextView deviceBlockedDesc3;

    @NonNull
    public final Button deviceBlockedOk;

    @NonNull
    public final TextView deviceBlockedRestore;

    @NonNull
    public final TextView deviceBlockedTitle;

    @NonNull
    public final FrameLayout loadingView;

    /**
     * Private, so every instance comes from bind and all eight views are non-null.
     */
    private FragmentDeviceBlockedBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView deviceBlockedDays, @NonNull TextView deviceBlockedDesc1,
            @NonNull TextView deviceBlockedDesc2, @NonNull TextView deviceBlockedDesc3,
            @NonNull Button deviceBlockedOk, @NonNull TextView deviceBlockedRestore,
            @NonNull TextView deviceBlockedTitle, @NonNull FrameLayout loadingView) {
        this.rootView = rootView;
        this.deviceBlockedDays = deviceBlockedDays;
        this.deviceBlockedDesc1 = deviceBlockedDesc1;
        this.deviceBlockedDesc2 = deviceBlockedDesc2;
        this.deviceBlockedDesc3 = deviceBlockedDesc3;
        this.deviceBlockedOk = deviceBlockedOk;
        this.deviceBlockedRestore = deviceBlockedRestore;
        this.deviceBlockedTitle = deviceBlockedTitle;
        this.loadingView = loadingView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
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
    public static FragmentDeviceBlockedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceBlockedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so it returns the layout root. If attachToParent is true,
        // the root is added to parent next, and parent then must not be null.
        View root = inflater.inflate(R.layout.fragment_device_blocked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceBlockedBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that, after a break, it holds the id that failed.
        int id;
        missingId: {
            id = R.id.deviceBlockedDays;
                // A null result skips to the failure path. A view with this id but another class
                // throws ClassCastException at the cast instead.
                TextView deviceBlockedDays = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (deviceBlockedDays == null) {
                    break missingId;
                }

                id = R.id.deviceBlockedDesc1;
                TextView deviceBlockedDesc1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (deviceBlockedDesc1 == null) {
                    break missingId;
                }

                id = R.id.deviceBlockedDesc2;
                TextView deviceBlockedDesc2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (deviceBlockedDesc2 == null) {
                    break missingId;
                }

                id = R.id.deviceBlockedDesc3;
                TextView deviceBlockedDesc3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (deviceBlockedDesc3 == null) {
                    break missingId;
                }

                // deviceBlockedOk is cast to Button, so a view of another class under that id
                // fails here even though the TextView lookups before it passed.
                id = R.id.deviceBlockedOk;
                Button deviceBlockedOk = (Button) ViewBindings.findChildViewById(rootView, id);
                if (deviceBlockedOk == null) {
                    break missingId;
                }

                id = R.id.deviceBlockedRestore;
                TextView deviceBlockedRestore = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (deviceBlockedRestore == null) {
                    break missingId;
                }

                id = R.id.deviceBlockedTitle;
                TextView deviceBlockedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (deviceBlockedTitle == null) {
                    break missingId;
                }

                // The id is loading_view while the field is loadingView, so a failure here names
                // loading_view in the message.
                id = R.id.loading_view;
                FrameLayout loadingView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (loadingView == null) {
                    break missingId;
                }

                // The root must be a ConstraintLayout, or this cast throws after all lookups
                // passed.
                return new FragmentDeviceBlockedBinding((ConstraintLayout) rootView, deviceBlockedDays,
                        deviceBlockedDesc1, deviceBlockedDesc2, deviceBlockedDesc3, deviceBlockedOk,
                        deviceBlockedRestore, deviceBlockedTitle, loadingView);
        }
        // Example: with only deviceBlockedTitle absent, the six lookups before it pass, id is
        // R.id.deviceBlockedTitle at the break, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
