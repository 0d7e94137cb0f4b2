/*
 * Binds the fragment_audio_select layout: a ConstraintLayout root holding two TextViews, two
 * RecyclerViews, an ImageView, a LinearLayout and a FloatingActionButton. inflate builds the tree
 * and passes it to bind, which checks each id in turn and constructs the object only when every
 * view is present. constraintLayout3 is not looked up at all; it is the root itself, so that field
 * and getRoot return the same object. Any missing view ends in a NullPointerException naming its
 * id.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evroza.postermaker.R;

public final class FragmentAudioSelectBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView audioLabel;

    @NonNull
    public final RecyclerView audioListRecycler;

    @NonNull
    public final ImageView back;

    /**
     * Same object as rootView, assigned from the root by a cast rather than found by id.
     */
    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final TextView myAudioLabel;

    @NonNull
    public final RecyclerView myAudioListRecycler;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final FloatingActionButton upload;

    /**
     * Private. It is reached only from bind after every lookup succeeded.
     */
    private FragmentAudioSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView audioLabel, @NonNull RecyclerView audioListRecycler,
            @NonNull ImageView back, @NonNull ConstraintLayout constraintLayout3,
            @NonNull TextView myAudioLabel, @NonNull RecyclerView myAudioListRecycler,
            @NonNull LinearLayout topBar, @NonNull FloatingActionButton upload) {
        this.rootView = rootView;
        this.audioLabel = audioLabel;
        this.audioListRecycler = audioListRecycler;
        this.back = back;
        this.constraintLayout3 = constraintLayout3;
        this.myAudioLabel = myAudioLabel;
        this.myAudioListRecycler = myAudioListRecycler;
        this.topBar = topBar;
        this.upload = upload;
    }

    @NonNull
    public ConstraintLayout getRoot() {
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
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentAudioSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAudioSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the call returns the layout root. The root is added to
        // parent only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_audio_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAudioSelectBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the failure path after the block can report it.
        int id;
        missingId: {
            id = R.id.audioLabel;
                // A null result breaks out of the labeled block. A view of another class under
                // this id throws ClassCastException.
                TextView audioLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (audioLabel == null) {
                    break missingId;
                }

                id = R.id.audioListRecycler;
                RecyclerView audioListRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (audioListRecycler == null) {
                    break missingId;
                }

                id = R.id.back;
                ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (back == null) {
                    break missingId;
                }

                // constraintLayout3 is the root, cast directly with no lookup, so there is no null
                // check and id keeps its previous value here. A root that is not a
                // ConstraintLayout throws ClassCastException at this point.
                ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView;

                id = R.id.myAudioLabel;
                TextView myAudioLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (myAudioLabel == null) {
                    break missingId;
                }

                id = R.id.myAudioListRecycler;
                RecyclerView myAudioListRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (myAudioListRecycler == null) {
                    break missingId;
                }

                id = R.id.topBar;
                LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (topBar == null) {
                    break missingId;
                }

                id = R.id.upload;
                FloatingActionButton upload = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
                if (upload == null) {
                    break missingId;
                }

                // The root argument and the constraintLayout3 argument are both the same rootView
                // object.
                return new FragmentAudioSelectBinding((ConstraintLayout) rootView, audioLabel,
                        audioListRecycler, back, constraintLayout3, myAudioLabel, myAudioListRecycler,
                        topBar, upload);
        }
        // Converts the failing id to its resource name for the exception text. bind never returns
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
