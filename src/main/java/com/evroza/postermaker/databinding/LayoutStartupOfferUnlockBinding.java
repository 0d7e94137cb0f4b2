/*
 * Binds the views of the layout_startup_offer_unlock layout to typed fields. inflate builds the
 * view tree from the layout resource and hands its root to bind, which looks up five required
 * children by id and stops at the first one that is absent. A returned instance holds the root
 * ConstraintLayout and the five child references, all set once in the private constructor and
 * never reassigned.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

public final class LayoutStartupOfferUnlockBinding {
  /**
   * Exposed only through getRoot, and typed as ConstraintLayout because bind casts the root to
   * that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView featureDesc;

  @NonNull
  public final TextView offerUnlockDiscount;

  @NonNull
  public final ImageView offerUnlockImage;

  @NonNull
  public final Button offerUnlockNext;

  @NonNull
  public final TextView offerUnlockTitle;

  /**
   * Private, so instances come only from bind, after every child lookup has returned a non-null
   * view.
   */
  private LayoutStartupOfferUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView featureDesc, @NonNull TextView offerUnlockDiscount,
      @NonNull ImageView offerUnlockImage, @NonNull Button offerUnlockNext,
      @NonNull TextView offerUnlockTitle) {
    this.rootView = rootView;
    this.featureDesc = featureDesc;
    this.offerUnlockDiscount = offerUnlockDiscount;
    this.offerUnlockImage = offerUnlockImage;
    this.offerUnlockNext = offerUnlockNext;
    this.offerUnlockTitle = offerUnlockTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartupOfferUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached and without layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartupOfferUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so the call returns the layout root rather than the
    // parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.layout_startup_offer_unlock, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartupOfferUnlockBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a failed lookup breaks out with id still set, so the code
    // after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.featureDesc;
      TextView featureDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (featureDesc == null) {
        break missingId;
      }

      id = R.id.offerUnlockDiscount;
      TextView offerUnlockDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerUnlockDiscount == null) {
        break missingId;
      }

      id = R.id.offerUnlockImage;
      ImageView offerUnlockImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (offerUnlockImage == null) {
        break missingId;
      }

      id = R.id.offerUnlockNext;
      Button offerUnlockNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (offerUnlockNext == null) {
        break missingId;
      }

      id = R.id.offerUnlockTitle;
      TextView offerUnlockTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerUnlockTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LayoutStartupOfferUnlockBinding((ConstraintLayout) rootView, featureDesc,
          offerUnlockDiscount, offerUnlockImage, offerUnlockNext, offerUnlockTitle);
    }
    // getResourceName returns "package:type/entry", for example
    // "com.evroza.postermaker:id/featureDesc".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported: if featureDesc and offerUnlockNext
    // were both absent, id still holds R.id.featureDesc when the break fires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
