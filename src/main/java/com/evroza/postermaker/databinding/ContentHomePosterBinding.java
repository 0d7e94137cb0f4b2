/*
 * Maps the views of the content_home_poster layout onto typed, non-null fields so callers reach
 * each widget without doing their own lookups. A caller either inflates the layout through one of
 * the two inflate overloads, which both finish in bind, or passes an already inflated view
 * straight to bind. bind resolves every required id beneath the root in a fixed order. It stops at
 * the first id it cannot find and throws a NullPointerException naming that id. Three included
 * sections are wrapped in their own PromotionLayoutBinding objects instead of being stored as
 * plain views, and the root itself must be a ScrollView.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evroza.postermaker.R;

/**
 * The constructor is private, so instances come only from bind. Every field is final, so a binding
 * keeps pointing at the same view objects for its whole life.
 */
public final class ContentHomePosterBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot, which returns it as a ScrollView rather than a
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final LinearLayout adParentContainer;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TextView bottomMore;

  @NonNull
  public final TextView designMore;

  @NonNull
  public final RecyclerView downloadDesignsRecycler;

  @NonNull
  public final TextView downloadMore;

  @NonNull
  public final RecyclerView homeMenuList;

  /**
   * This field and the next two hold nested bindings built by PromotionLayoutBinding.bind from an
   * included view, so the widgets inside each promotion section are reached through the nested
   * object.
   */
  @NonNull
  public final PromotionLayoutBinding promotionContainer;

  @NonNull
  public final PromotionLayoutBinding promotionContainer2;

  @NonNull
  public final PromotionLayoutBinding promotionTemplateMiddle;

  @NonNull
  public final RecyclerView savedDesignsRecycler;

  @NonNull
  public final TextView search;

  @NonNull
  public final ConstraintLayout sectionCategories;

  @NonNull
  public final RecyclerView sectionCategoriesList;

  @NonNull
  public final TextView sectionCategoriesTitle;

  @NonNull
  public final ConstraintLayout sectionDownloads;

  @NonNull
  public final ConstraintLayout sectionSaved;

  @NonNull
  public final ConstraintLayout sectionTemplates;

  /**
   * The four subscriptionIssue text fields below are looked up from the root, not from this card.
   * Each only has to sit somewhere under the root for bind to succeed.
   */
  @NonNull
  public final CardView subscriptionIssue;

  @NonNull
  public final TextView subscriptionIssueButton;

  @NonNull
  public final TextView subscriptionIssueDismissButton;

  @NonNull
  public final TextView subscriptionIssueText;

  @NonNull
  public final TextView subscriptionIssueTextHeading;

  /**
   * The twelve template slots are declared in string order of their names, so 10, 11 and 12 come
   * between 1 and 2. The constructor and bind follow that same order.
   */
  @NonNull
  public final FrameLayout templateLayout1;

  @NonNull
  public final FrameLayout templateLayout10;

  @NonNull
  public final FrameLayout templateLayout11;

  @NonNull
  public final FrameLayout templateLayout12;

  @NonNull
  public final FrameLayout templateLayout2;

  @NonNull
  public final FrameLayout templateLayout3;

  @NonNull
  public final FrameLayout templateLayout4;

  @NonNull
  public final FrameLayout templateLayout5;

  @NonNull
  public final FrameLayout templateLayout6;

  @NonNull
  public final FrameLayout templateLayout7;

  @NonNull
  public final FrameLayout templateLayout8;

  @NonNull
  public final FrameLayout templateLayout9;

  @NonNull
  public final TextView templateMore;

  @NonNull
  public final RecyclerView templatesRecycler;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView versionInfo;

  /**
   * Arguments are positional and many share a type, so swapping two TextViews or two FrameLayouts
   * would still compile but bind the wrong widgets. bind is the caller here and passes them in
   * declaration order.
   */
  private ContentHomePosterBinding(@NonNull ScrollView rootView, @NonNull TextView adLabel,
      @NonNull LinearLayout adParentContainer, @NonNull LinearLayout bannerContainer,
      @NonNull TextView bottomMore, @NonNull TextView designMore,
      @NonNull RecyclerView downloadDesignsRecycler, @NonNull TextView downloadMore,
      @NonNull RecyclerView homeMenuList, @NonNull PromotionLayoutBinding promotionContainer,
      @NonNull PromotionLayoutBinding promotionContainer2,
      @NonNull PromotionLayoutBinding promotionTemplateMiddle,
      @NonNull RecyclerView savedDesignsRecycler, @NonNull TextView search,
      @NonNull ConstraintLayout sectionCategories, @NonNull RecyclerView sectionCategoriesList,
      @NonNull TextView sectionCategoriesTitle, @NonNull ConstraintLayout sectionDownloads,
      @NonNull ConstraintLayout sectionSaved, @NonNull ConstraintLayout sectionTemplates,
      @NonNull CardView subscriptionIssue, @NonNull TextView subscriptionIssueButton,
      @NonNull TextView subscriptionIssueDismissButton, @NonNull TextView subscriptionIssueText,
      @NonNull TextView subscriptionIssueTextHeading, @NonNull FrameLayout templateLayout1,
      @NonNull FrameLayout templateLayout10, @NonNull FrameLayout templateLayout11,
      @NonNull FrameLayout templateLayout12, @NonNull FrameLayout templateLayout2,
      @NonNull FrameLayout templateLayout3, @NonNull FrameLayout templateLayout4,
      @NonNull FrameLayout templateLayout5, @NonNull FrameLayout templateLayout6,
      @NonNull FrameLayout templateLayout7, @NonNull FrameLayout templateLayout8,
      @NonNull FrameLayout templateLayout9, @NonNull TextView templateMore,
      @NonNull RecyclerView templatesRecycler, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView versionInfo) {
    // Each assignment stores the reference it was given; the views belong to the inflated
    // hierarchy and the binding only points at them.
    this.rootView = rootView;
    this.adLabel = adLabel;
    this.adParentContainer = adParentContainer;
    this.bannerContainer = bannerContainer;
    this.bottomMore = bottomMore;
    this.designMore = designMore;
    this.downloadDesignsRecycler = downloadDesignsRecycler;
    this.downloadMore = downloadMore;
    this.homeMenuList = homeMenuList;
    this.promotionContainer = promotionContainer;
    this.promotionContainer2 = promotionContainer2;
    this.promotionTemplateMiddle = promotionTemplateMiddle;
    this.savedDesignsRecycler = savedDesignsRecycler;
    this.search = search;
    this.sectionCategories = sectionCategories;
    this.sectionCategoriesList = sectionCategoriesList;
    this.sectionCategoriesTitle = sectionCategoriesTitle;
    this.sectionDownloads = sectionDownloads;
    this.sectionSaved = sectionSaved;
    this.sectionTemplates = sectionTemplates;
    this.subscriptionIssue = subscriptionIssue;
    this.subscriptionIssueButton = subscriptionIssueButton;
    this.subscriptionIssueDismissButton = subscriptionIssueDismissButton;
    this.subscriptionIssueText = subscriptionIssueText;
    this.subscriptionIssueTextHeading = subscriptionIssueTextHeading;
    this.templateLayout1 = templateLayout1;
    this.templateLayout10 = templateLayout10;
    this.templateLayout11 = templateLayout11;
    this.templateLayout12 = templateLayout12;
    this.templateLayout2 = templateLayout2;
    this.templateLayout3 = templateLayout3;
    this.templateLayout4 = templateLayout4;
    this.templateLayout5 = templateLayout5;
    this.templateLayout6 = templateLayout6;
    this.templateLayout7 = templateLayout7;
    this.templateLayout8 = templateLayout8;
    this.templateLayout9 = templateLayout9;
    this.templateMore = templateMore;
    this.templatesRecycler = templatesRecycler;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.versionInfo = versionInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root handed to bind, already narrowed to ScrollView by the cast made there.
    return rootView;
  }

  @NonNull
  public static ContentHomePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater builds no LayoutParams from the root's layout
    // attributes. The caller supplies params when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because an attaching inflate returns the parent instead
    // of the layout root and bind would then search the wrong view. The parent is still passed so
    // the root gets LayoutParams that fit it.
    View root = inflater.inflate(R.layout.content_home_poster, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so a missing id throws while the root is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ContentHomePosterBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the error path after it can still read the id of the
    // lookup that failed.
    int id;
    // Labelled block used as a forward jump: any break skips the final return and lands on the
    // code that builds the exception.
    missingId: {
      id = R.id.adLabel;
      // The cast assumes the view under this id is a TextView. A view of another type with the
      // same id throws ClassCastException instead of taking the break.
      TextView adLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      // Lookups run top to bottom, so when several ids are absent only the first in this order is
      // reported; with both adLabel and ad_parent_container missing, the message names adLabel.
      id = R.id.ad_parent_container;
      LinearLayout adParentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adParentContainer == null) {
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

      id = R.id.designMore;
      TextView designMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (designMore == null) {
        break missingId;
      }

      id = R.id.downloadDesignsRecycler;
      RecyclerView downloadDesignsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (downloadDesignsRecycler == null) {
        break missingId;
      }

      id = R.id.downloadMore;
      TextView downloadMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadMore == null) {
        break missingId;
      }

      id = R.id.homeMenuList;
      RecyclerView homeMenuList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (homeMenuList == null) {
        break missingId;
      }

      id = R.id.promotionContainer;
      // Fetched as a plain View because it is the root of an included layout whose inner views the
      // nested binding handles.
      View promotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionContainer == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested bind never receives a null view.
      PromotionLayoutBinding binding_promotionContainer = PromotionLayoutBinding.bind(promotionContainer);

      id = R.id.promotionContainer2;
      View promotionContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (promotionContainer2 == null) {
        break missingId;
      }
      PromotionLayoutBinding binding_promotionContainer2 = PromotionLayoutBinding.bind(promotionContainer2);

      id = R.id.promotionTemplateMiddle;
      View promotionTemplateMiddle = ViewBindings.findChildViewById(rootView, id);
      if (promotionTemplateMiddle == null) {
        break missingId;
      }
      PromotionLayoutBinding binding_promotionTemplateMiddle = PromotionLayoutBinding.bind(promotionTemplateMiddle);

      id = R.id.savedDesignsRecycler;
      RecyclerView savedDesignsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (savedDesignsRecycler == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sectionCategories;
      ConstraintLayout sectionCategories = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionCategories == null) {
        break missingId;
      }

      id = R.id.sectionCategoriesList;
      RecyclerView sectionCategoriesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sectionCategoriesList == null) {
        break missingId;
      }

      id = R.id.sectionCategoriesTitle;
      TextView sectionCategoriesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.sectionDownloads;
      ConstraintLayout sectionDownloads = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionDownloads == null) {
        break missingId;
      }

      id = R.id.sectionSaved;
      ConstraintLayout sectionSaved = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionSaved == null) {
        break missingId;
      }

      id = R.id.sectionTemplates;
      ConstraintLayout sectionTemplates = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTemplates == null) {
        break missingId;
      }

      id = R.id.subscriptionIssue;
      CardView subscriptionIssue = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIssue == null) {
        break missingId;
      }

      id = R.id.subscriptionIssueButton;
      TextView subscriptionIssueButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIssueButton == null) {
        break missingId;
      }

      id = R.id.subscriptionIssueDismissButton;
      TextView subscriptionIssueDismissButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIssueDismissButton == null) {
        break missingId;
      }

      id = R.id.subscriptionIssueText;
      TextView subscriptionIssueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIssueText == null) {
        break missingId;
      }

      id = R.id.subscriptionIssueTextHeading;
      TextView subscriptionIssueTextHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIssueTextHeading == null) {
        break missingId;
      }

      // Every one of the twelve template slots is required; a layout that drops any single one
      // fails the whole bind, not just that slot.
      id = R.id.templateLayout1;
      FrameLayout templateLayout1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (templateLayout1 == null) {
        break missingId;
      }

      id = R.id.templateLayout10;
      FrameLayout templateLayout10 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (templateLayout10 == null) {
        break missingId;
      }

      id = R.id.templateLayout11;
      FrameLayout templateLayout11 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (templateLayout11 == null) {
        break missingId;
      }

      id = R.id.templateLayout12;
      FrameLayout templateLayout12 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (templateLayout12 == null) {
        break missingId;
      }

      id = R.id.templateLayout2;
      FrameLayout templateLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (templateLayout2 == null) {
        break missingId;
      }

      id = R.id.templateLayout3;
      FrameLayout templateLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (templateLayout3 == null) {
        break missingId;
      }

      id = R.id.templateLayout4;
      FrameLayout templateLayout4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (templateLayout4 == null) {
        break missingId;
      }

      id = R.id.templateLayout5;
      FrameLayout templateLayout5 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (templateLayout5 == null) {
        break missingId;
      }

      id = R.id.templateLayout6;
      FrameLayout templateLayout6 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (templateLayout6 == null) {
        break missingId;
      }

      id = R.id.templateLayout7;
      FrameLayout templateLayout7 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (templateLayout7 == null) {
        break missingId;
      }

      id = R.id.templateLayout8;
      FrameLayout templateLayout8 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (templateLayout8 == null) {
        break missingId;
      }

      id = R.id.templateLayout9;
      FrameLayout templateLayout9 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (templateLayout9 == null) {
        break missingId;
      }

      id = R.id.templateMore;
      TextView templateMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (templateMore == null) {
        break missingId;
      }

      // templatesRecycler, savedDesignsRecycler, downloadDesignsRecycler, homeMenuList and
      // sectionCategoriesList are only located here. No adapter or layout manager is set, so
      // callers must attach those before the lists show anything.
      id = R.id.templatesRecycler;
      RecyclerView templatesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (templatesRecycler == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.versionInfo;
      TextView versionInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to ScrollView here, so a layout
      // whose top element is another type fails with ClassCastException even though all children
      // were found.
      return new ContentHomePosterBinding((ScrollView) rootView, adLabel, adParentContainer,
          bannerContainer, bottomMore, designMore, downloadDesignsRecycler, downloadMore,
          homeMenuList, binding_promotionContainer, binding_promotionContainer2,
          binding_promotionTemplateMiddle, savedDesignsRecycler, search, sectionCategories,
          sectionCategoriesList, sectionCategoriesTitle, sectionDownloads, sectionSaved,
          sectionTemplates, subscriptionIssue, subscriptionIssueButton,
          subscriptionIssueDismissButton, subscriptionIssueText, subscriptionIssueTextHeading,
          templateLayout1, templateLayout10, templateLayout11, templateLayout12, templateLayout2,
          templateLayout3, templateLayout4, templateLayout5, templateLayout6, templateLayout7,
          templateLayout8, templateLayout9, templateMore, templatesRecycler, textView6, textView7,
          textView8, versionInfo);
    }
    // Reached only through a break. The message carries the resource name instead of the raw
    // number, in package:type/entry form, e.g. "com.evroza.postermaker:id/adLabel".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means a caller never receives a binding with a null field, which
    // is what lets every field be marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
