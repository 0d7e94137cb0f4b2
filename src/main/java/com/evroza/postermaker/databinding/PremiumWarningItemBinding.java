/*
 * Binds premium_warning_item to a holder of its root FrameLayout, a CardView and four TextViews.
 * inflate reads the layout resource and hands the root to bind, which resolves the five children
 * by id in order and throws on the first absent one. Two of the children are named as buttons but
 * are bound as TextView, so callers get only the TextView API for them.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.evroza.postermaker.R;

public final class PremiumWarningItemBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The CardView is looked up as a descendant of the root, separately from the four TextViews.
   */
  @NonNull
  public final CardView subscriptionIssue;

  /**
   * Typed TextView, not Button; bind's cast must match the layout, or it throws
   * ClassCastException.
   */
  @NonNull
  public final TextView subscriptionIssueButton;

  @NonNull
  public final TextView subscriptionIssueDismissButton;

  @NonNull
  public final TextView subscriptionIssueText;

  @NonNull
  public final TextView subscriptionIssueTextHeading;

  /**
   * Private; only bind creates instances, after all five lookups succeed.
   */
  private PremiumWarningItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView subscriptionIssue, @NonNull TextView subscriptionIssueButton,
      @NonNull TextView subscriptionIssueDismissButton, @NonNull TextView subscriptionIssueText,
      @NonNull TextView subscriptionIssueTextHeading) {
    this.rootView = rootView;
    this.subscriptionIssue = subscriptionIssue;
    this.subscriptionIssueButton = subscriptionIssueButton;
    this.subscriptionIssueDismissButton = subscriptionIssueDismissButton;
    this.subscriptionIssueText = subscriptionIssueText;
    this.subscriptionIssueTextHeading = subscriptionIssueTextHeading;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumWarningItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached FrameLayout with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the layout root is returned; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.premium_warning_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumWarningItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block with id naming the view that was not
    // found.
    missingId: {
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
      // The cast to TextView runs before the null check, and a null reference casts without error.
      TextView subscriptionIssueDismissButton =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIssueDismissButton == null) {
        break missingId;
      }

      id = R.id.subscriptionIssueText;
      TextView subscriptionIssueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIssueText == null) {
        break missingId;
      }

      id = R.id.subscriptionIssueTextHeading;
      TextView subscriptionIssueTextHeading =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIssueTextHeading == null) {
        break missingId;
      }

      // Reached only after all five views are found; the root must be a FrameLayout for this cast
      // to succeed.
      return new PremiumWarningItemBinding((FrameLayout) rootView, subscriptionIssue,
          subscriptionIssueButton, subscriptionIssueDismissButton, subscriptionIssueText,
          subscriptionIssueTextHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported: with subscriptionIssue and subscriptionIssueText both
    // missing, the message names subscriptionIssue.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
