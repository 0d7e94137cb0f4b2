/*
 * Binds redesign_home_templates_section_item to a holder of its root ConstraintLayout and ten
 * children, among them a RecyclerView and a nested PromotionLayoutBinding. inflate reads the
 * layout resource and passes the root to bind. bind resolves the children by id in a fixed order
 * and throws on the first one that is absent. The promotionContainer view is not stored as a View:
 * bind hands it to PromotionLayoutBinding.bind, so the result also depends on the three children
 * that method requires. Callers reach the promotion views through promotionContainer's own fields.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

public final class RedesignHomeTemplatesSectionItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adLabel2;

  /**
   * Found under the snake_case id banner_container; the field name differs from the resource id.
   */
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TextView bottomMore;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryTitle;

  /**
   * A nested binding rather than a View; use promotionContainer.getRoot() to reach the included
   * FrameLayout.
   */
  @NonNull
  public final PromotionLayoutBinding promotionContainer;

  @NonNull
  public final TextView search;

  @NonNull
  public final FrameLayout templateMore;

  @NonNull
  public final Button templateMoreButton;

  @NonNull
  public final RecyclerView templatesRecycler;

  /**
   * Private; bind is the only caller, and it passes a fully resolved nested binding.
   */
  private RedesignHomeTemplatesSectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adLabel2, @NonNull LinearLayout bannerContainer,
      @NonNull TextView bottomMore, @NonNull ImageView categoryIcon,
      @NonNull TextView categoryTitle, @NonNull PromotionLayoutBinding promotionContainer,
      @NonNull TextView search, @NonNull FrameLayout templateMore,
      @NonNull Button templateMoreButton, @NonNull RecyclerView templatesRecycler) {
    this.rootView = rootView;
    this.adLabel2 = adLabel2;
    this.bannerContainer = bannerContainer;
    this.bottomMore = bottomMore;
    this.categoryIcon = categoryIcon;
    this.categoryTitle = categoryTitle;
    this.promotionContainer = promotionContainer;
    this.search = search;
    this.templateMore = templateMore;
    this.templateMoreButton = templateMoreButton;
    this.templatesRecycler = templatesRecycler;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedesignHomeTemplatesSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedesignHomeTemplatesSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the layout root is returned; the parent, when present, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.redesign_home_templates_section_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedesignHomeTemplatesSectionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failing resource id; failures inside the nested bind do not pass
    // through here.
    missingId: {
      id = R.id.adLabel2;
      TextView adLabel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adLabel2 == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bottomMore;
      TextView bottomMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomMore == null) {
        break missingId;
      }

      id = R.id.categoryIcon;
      ImageView categoryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.promotionContainer;
      // Looked up as a plain View, because its type is checked by PromotionLayoutBinding.bind,
      // which casts it to FrameLayout.
      View promotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionContainer == null) {
        break missingId;
      }
      // If the included layout lacks adImage, adLabel or promotionLayout, the nested bind throws
      // its own NullPointerException naming that inner id, and search and the later lookups never
      // run.
      PromotionLayoutBinding binding_promotionContainer = PromotionLayoutBinding.bind(promotionContainer);

      id = R.id.search;
      TextView search = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.templateMore;
      FrameLayout templateMore = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (templateMore == null) {
        break missingId;
      }

      id = R.id.templateMoreButton;
      Button templateMoreButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (templateMoreButton == null) {
        break missingId;
      }

      id = R.id.templatesRecycler;
      RecyclerView templatesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (templatesRecycler == null) {
        break missingId;
      }

      // Reached only when all nine lookups and the nested bind succeed; the root must be a
      // ConstraintLayout for this cast.
      return new RedesignHomeTemplatesSectionItemBinding((ConstraintLayout) rootView, adLabel2,
          bannerContainer, bottomMore, categoryIcon, categoryTitle, binding_promotionContainer,
          search, templateMore, templateMoreButton, templatesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup order decides the message: if categoryIcon and templatesRecycler were both missing,
    // only categoryIcon is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
