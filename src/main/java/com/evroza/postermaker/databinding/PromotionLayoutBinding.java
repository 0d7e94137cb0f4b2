/*
 * Binds promotion_layout to a holder of its root FrameLayout, the adImage ImageView, the adLabel
 * TextView and an inner ConstraintLayout. It can be used on its own through inflate, or through
 * bind on a view found inside a larger layout, as RedesignHomeTemplatesSectionItemBinding does.
 * Either way, bind requires all three children and throws on the first one it cannot find.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

public final class PromotionLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adLabel;

  /**
   * A child ConstraintLayout looked up by id; it is not the root, which is a FrameLayout.
   */
  @NonNull
  public final ConstraintLayout promotionLayout;

  /**
   * Private; bind is the only caller.
   */
  private PromotionLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView adImage,
      @NonNull TextView adLabel, @NonNull ConstraintLayout promotionLayout) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adLabel = adLabel;
    this.promotionLayout = promotionLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.promotion_layout, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break leaves id at the missing resource id.
    missingId: {
      id = R.id.adImage;
      ImageView adImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.adLabel;
      TextView adLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.promotionLayout;
      ConstraintLayout promotionLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (promotionLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException if the given root is not a FrameLayout.
      return new PromotionLayoutBinding((FrameLayout) rootView, adImage, adLabel, promotionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With adLabel and promotionLayout both absent, adLabel is reported because it is checked
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
