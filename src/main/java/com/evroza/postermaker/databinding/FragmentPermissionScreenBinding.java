/*
 * Binds the fragment_permission_screen layout, a ConstraintLayout root holding a request button
 * and a text view, to typed fields. Both inflate overloads inflate the layout and pass the root to
 * bind. bind finds the two children by id, button first, and throws naming whichever it could not
 * find.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class FragmentPermissionScreenBinding implements ViewBinding {
    @NonNull
    public final Button permissionRequestButton;
    @NonNull
    public final TextView permissionRequestText;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The constructor is private and reached only from bind, after both lookups have succeeded, so
     * neither public field is ever null.
     */
    private FragmentPermissionScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button permissionRequestButton, @NonNull TextView permissionRequestText) {
        this.rootView = rootView;
        this.permissionRequestButton = permissionRequestButton;
        this.permissionRequestText = permissionRequestText;
    }

    @NonNull
    public static FragmentPermissionScreenBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.permissionRequestButton;
        // A failed lookup skips the rest of the chain. If the button is missing, the text view is
        // never looked up and id still names the button.
        Button permissionRequestButton = (Button) ViewBindings.findChildViewById(view, R.id.permissionRequestButton);
        if (permissionRequestButton != null) {
            id = R.id.permissionRequestText;
            TextView permissionRequestText = (TextView) ViewBindings.findChildViewById(view, R.id.permissionRequestText);
            if (permissionRequestText != null) {
                // The passed view is cast to ConstraintLayout only here, after both children were
                // found. A root of another type therefore fails with ClassCastException, not with
                // the missing-view message.
                return new FragmentPermissionScreenBinding((ConstraintLayout) view, permissionRequestButton, permissionRequestText);
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the layout entry, not a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentPermissionScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and no attach, so the caller receives a detached root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPermissionScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given to the inflater only for layout params, never for attaching.
        // viewGroup must be non-null when attachToParent is true, since addView is called on it.
        View root = layoutInflater.inflate(R.layout.fragment_permission_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
