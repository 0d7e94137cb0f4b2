/*
 * Binds the texteffect_item layout to a holder with one field per required child view. The inflate
 * methods create the view and delegate to bind, which resolves menu_image, proLabel and
 * templateName in that order. bind returns the holder only if all three are found, and otherwise
 * throws with the name of the first missing id.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class TexteffectItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView menuImage;

    public final ImageView proLabel;

    public final TextView templateName;

    /**
     * Only bind calls this, so every instance has all three children non-null.
     */
    private TexteffectItemBinding(ConstraintLayout rootView, ImageView menuImage, ImageView proLabel,
            TextView templateName) {
        this.rootView = rootView;
        this.menuImage = menuImage;
        this.proLabel = proLabel;
        this.templateName = templateName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TexteffectItemBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attach, so the caller must add the root view to a parent
        // itself.
        return inflate(inflater, null, false);
    }

    public static TexteffectItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is added to the parent explicitly rather than by the inflater, so the returned
        // root is the layout root in both cases. A null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.texteffect_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TexteffectItemBinding bind(View rootView) {
        int id;
        // Assigning id before each lookup lets the code after the block report exactly which child
        // broke the chain.
        missingId: {
            id = R.id.menu_image;
            ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
            if (menuImage == null) {
                break missingId;
            }

            id = R.id.proLabel;
            ImageView proLabel = ViewBindings.findChildViewById(rootView, id);
            if (proLabel == null) {
                break missingId;
            }

            id = R.id.templateName;
            TextView templateName = ViewBindings.findChildViewById(rootView, id);
            if (templateName == null) {
                break missingId;
            }

            // Casting to ConstraintLayout fails if the layout's root is another view type.
            return new TexteffectItemBinding((ConstraintLayout) rootView, menuImage, proLabel,
                    templateName);
        }
        // The resource name is derived from id, which still holds the value that triggered the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
