/*
 * Binds the home_templates_section_item layout, a ConstraintLayout holding a category title, a
 * templates RecyclerView, search and "more" frames with their text buttons, and an included
 * promotion layout. inflate builds the view tree and hands it to bind. bind looks up nine children
 * by id in a fixed order, wraps the promotion child in its own PromotionLayoutBinding, and only
 * then builds the instance. A missing child stops the lookups and produces a NullPointerException
 * naming that id.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;

public final class HomeTemplatesSectionItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout bottomMore;

  @androidx.annotation.NonNull
  public final android.widget.TextView bottomMoreButton;

  @androidx.annotation.NonNull
  public final android.widget.TextView categoryTitle;

  /**
   * Unlike the other fields this is a nested binding, so the promotion layout's own views are
   * reached through promotionContainer rather than directly on this class.
   */
  @androidx.annotation.NonNull
  public final com.evroza.postermaker.databinding.PromotionLayoutBinding promotionContainer;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout search;

  @androidx.annotation.NonNull
  public final android.widget.TextView searchButton;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout templateMore;

  @androidx.annotation.NonNull
  public final android.widget.TextView templateMoreButton;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView templatesRecycler;

  private HomeTemplatesSectionItemBinding(@androidx.annotation.NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.FrameLayout bottomMore,
      @androidx.annotation.NonNull android.widget.TextView bottomMoreButton,
      @androidx.annotation.NonNull android.widget.TextView categoryTitle,
      @androidx.annotation.NonNull com.evroza.postermaker.databinding.PromotionLayoutBinding promotionContainer,
      @androidx.annotation.NonNull android.widget.FrameLayout search,
      @androidx.annotation.NonNull android.widget.TextView searchButton,
      @androidx.annotation.NonNull android.widget.FrameLayout templateMore,
      @androidx.annotation.NonNull android.widget.TextView templateMoreButton,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView templatesRecycler) {
    this.rootView = rootView;
    this.bottomMore = bottomMore;
    this.bottomMoreButton = bottomMoreButton;
    this.categoryTitle = categoryTitle;
    this.promotionContainer = promotionContainer;
    this.search = search;
    this.searchButton = searchButton;
    this.templateMore = templateMore;
    this.templateMoreButton = templateMoreButton;
    this.templatesRecycler = templatesRecycler;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HomeTemplatesSectionItemBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HomeTemplatesSectionItemBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent lets the layout's width and height attributes become layout params,
    // while attachToRoot false leaves the view detached until addView. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.home_templates_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HomeTemplatesSectionItemBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block, id still holds
    // the id that was not found. The order here, bottomMore first and templatesRecycler last,
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.bottomMore;
      FrameLayout bottomMore = ViewBindings.findChildViewById(rootView, id);
      if (bottomMore == null) {
        break missingId;
      }

      id = R.id.bottomMoreButton;
      TextView bottomMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomMoreButton == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.promotionContainer;
      // The promotion container is fetched as a plain View and only its presence is checked here;
      // its typed access comes from the nested binding below.
      View promotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionContainer == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so whatever
      // PromotionLayoutBinding.bind does with this view happens before search through
      // templatesRecycler are searched.
      PromotionLayoutBinding binding_promotionContainer = PromotionLayoutBinding.bind(promotionContainer);

      id = R.id.search;
      FrameLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchButton;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.templateMore;
      FrameLayout templateMore = ViewBindings.findChildViewById(rootView, id);
      if (templateMore == null) {
        break missingId;
      }

      id = R.id.templateMoreButton;
      TextView templateMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (templateMoreButton == null) {
        break missingId;
      }

      id = R.id.templatesRecycler;
      RecyclerView templatesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (templatesRecycler == null) {
        break missingId;
      }

      // Every local passed here is non-null, because each null check above breaks out first. The
      // cast requires the root to be a ConstraintLayout.
      return new HomeTemplatesSectionItemBinding((ConstraintLayout) rootView, bottomMore,
          bottomMoreButton, categoryTitle, binding_promotionContainer, search, searchButton,
          templateMore, templateMoreButton, templatesRecycler);
    }
    // Example: with categoryTitle absent, id equals R.id.categoryTitle at the break, and the
    // message ends in a name of the form package:id/categoryTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
