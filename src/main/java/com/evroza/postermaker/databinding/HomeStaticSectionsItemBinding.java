/*
 * Binds the home_static_sections_item layout, a LinearLayout root holding an ad area, a banner
 * container, two RecyclerViews and two included promotion sections. inflate creates the tree and
 * passes it to bind. bind resolves seven children by ID in a fixed order, wrapping each included
 * section in its own PromotionLayoutBinding. The binding is built only when every child is
 * present; otherwise a NullPointerException names the first missing ID. The nested bindings share
 * the same view tree, so their views belong to this root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evroza.postermaker.R;

public final class HomeStaticSectionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final RecyclerView homeMenuList;

  /**
   * Nested binding built by PromotionLayoutBinding.bind over the view found at
   * R.id.promotionContainer, giving typed access to that included section.
   */
  @NonNull
  public final PromotionLayoutBinding promotionContainer;

  /**
   * Separate nested binding for the second section, found at R.id.promotionContainer2; it wraps a
   * different view from promotionContainer.
   */
  @NonNull
  public final PromotionLayoutBinding promotionContainer2;

  @NonNull
  public final RecyclerView sectionCategoriesList;

  private HomeStaticSectionsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView adLabel,
      @NonNull ConstraintLayout adLayout, @NonNull LinearLayout bannerContainer,
      @NonNull RecyclerView homeMenuList, @NonNull PromotionLayoutBinding promotionContainer,
      @NonNull PromotionLayoutBinding promotionContainer2,
      @NonNull RecyclerView sectionCategoriesList) {
    this.rootView = rootView;
    this.adLabel = adLabel;
    this.adLayout = adLayout;
    this.bannerContainer = bannerContainer;
    this.homeMenuList = homeMenuList;
    this.promotionContainer = promotionContainer;
    this.promotionContainer2 = promotionContainer2;
    this.sectionCategoriesList = sectionCategoriesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStaticSectionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStaticSectionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root that bind casts; parent,
    // when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.home_static_sections_item, parent, false);
    // Attaching needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStaticSectionsItemBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order adLabel, adLayout, banner_container, homeMenuList,
    // promotionContainer, promotionContainer2, sectionCategoriesList; a break stops at the first
    // null, so only that ID is reported even if later ones are missing too.
    missingId: {
      id = R.id.adLabel;
      TextView adLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.adLayout;
      ConstraintLayout adLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.homeMenuList;
      RecyclerView homeMenuList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (homeMenuList == null) {
        break missingId;
      }

      id = R.id.promotionContainer;
      // Kept as a plain View because this ID marks an included layout; its typed view comes from
      // the nested binding made below.
      View promotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionContainer == null) {
        break missingId;
      }
      // Any exception thrown inside PromotionLayoutBinding.bind propagates out of this method
      // directly, without the missing-ID message built after the block.
      PromotionLayoutBinding promotionContainerBinding = PromotionLayoutBinding.bind(promotionContainer);

      id = R.id.promotionContainer2;
      View promotionContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (promotionContainer2 == null) {
        break missingId;
      }
      // Bound before sectionCategoriesList is looked up, so a missing sectionCategoriesList is
      // detected only after both nested bindings have been made.
      PromotionLayoutBinding promotionContainer2Binding = PromotionLayoutBinding.bind(promotionContainer2);

      id = R.id.sectionCategoriesList;
      RecyclerView sectionCategoriesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sectionCategoriesList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new HomeStaticSectionsItemBinding((LinearLayout) rootView, adLabel, adLayout,
          bannerContainer, homeMenuList, promotionContainerBinding, promotionContainer2Binding,
          sectionCategoriesList);
    }
    // id holds the first ID whose lookup returned null, e.g. R.id.homeMenuList when the first
    // three children exist and it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
