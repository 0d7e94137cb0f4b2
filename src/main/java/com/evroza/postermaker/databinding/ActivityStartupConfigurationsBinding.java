/*
 * Binds the activity_startup_configurations layout, which holds a loading area, feature slides, an
 * error and retry area, and a nested offer-unlock page. bind looks up all sixteen child views in a
 * fixed order and stops at the first one missing, throwing a NullPointerException that names it.
 * The offer-unlock child is not kept as a raw view; it is passed to
 * LayoutStartupOfferUnlockBinding.bind and the resulting binding is stored. The two inflate
 * overloads both go through bind, so callers get either a fully populated binding or an exception.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.evroza.postermaker.R;

public final class ActivityStartupConfigurationsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so its visibility can be toggled for the set of views it references
   * in the layout.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final TextView featureDesc;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final Button featureNextPage;

  @NonNull
  public final TextView featureTitle;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button nextButtonCenter;

  /**
   * Holds the nested binding for the included offer-unlock layout, not the included root view
   * itself, so callers reach its children through this object.
   */
  @NonNull
  public final LayoutStartupOfferUnlockBinding offerUnlockPage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView progressTextTitle;

  @NonNull
  public final ConstraintLayout startupSlides;

  @NonNull
  public final Button tryAgain;

  @NonNull
  public final TextView tryAgainText;

  /**
   * Also a Group, used like errorGroup to show or hide a set of views together.
   */
  @NonNull
  public final Group waitingGroup;

  private ActivityStartupConfigurationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group errorGroup, @NonNull TextView featureDesc, @NonNull ImageView featureImage,
      @NonNull Button featureNextPage, @NonNull TextView featureTitle,
      @NonNull ConstraintLayout loadingView, @NonNull Button nextButton,
      @NonNull Button nextButtonCenter, @NonNull LayoutStartupOfferUnlockBinding offerUnlockPage,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull TextView progressTextTitle, @NonNull ConstraintLayout startupSlides,
      @NonNull Button tryAgain, @NonNull TextView tryAgainText, @NonNull Group waitingGroup) {
    this.rootView = rootView;
    this.errorGroup = errorGroup;
    this.featureDesc = featureDesc;
    this.featureImage = featureImage;
    this.featureNextPage = featureNextPage;
    this.featureTitle = featureTitle;
    this.loadingView = loadingView;
    this.nextButton = nextButton;
    this.nextButtonCenter = nextButtonCenter;
    this.offerUnlockPage = offerUnlockPage;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.progressTextTitle = progressTextTitle;
    this.startupSlides = startupSlides;
    this.tryAgain = tryAgain;
    this.tryAgainText = tryAgainText;
    this.waitingGroup = waitingGroup;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupConfigurationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartupConfigurationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, the inflater uses parent only for layout params
    // and returns this layout's root, which bind requires.
    View root = inflater.inflate(R.layout.activity_startup_configurations, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartupConfigurationsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: every null check breaks to the code after
    // it, and id still holds the ID that failed.
    missingId: {
      id = R.id.errorGroup;
      Group errorGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.featureDesc;
      TextView featureDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (featureDesc == null) {
        break missingId;
      }

      id = R.id.featureImage;
      ImageView featureImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      id = R.id.featureNextPage;
      Button featureNextPage = (Button) ViewBindings.findChildViewById(rootView, id);
      if (featureNextPage == null) {
        break missingId;
      }

      id = R.id.featureTitle;
      TextView featureTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ConstraintLayout loadingView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextButtonCenter;
      Button nextButtonCenter = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButtonCenter == null) {
        break missingId;
      }

      id = R.id.offerUnlockPage;
      // The included layout's root is looked up as a plain View with no cast, because only its own
      // binding's bind method needs to know its type.
      View offerUnlockPage = ViewBindings.findChildViewById(rootView, id);
      if (offerUnlockPage == null) {
        break missingId;
      }
      // This call runs only after the null check above, so the nested bind never receives null;
      // any checks it performs are its own.
      LayoutStartupOfferUnlockBinding offerUnlockPageBinding = LayoutStartupOfferUnlockBinding.bind(offerUnlockPage);

      // Lookups go on in the same fixed order; for example, if both progressText and tryAgain were
      // missing, the exception would name progressText, because it is checked first.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progressTextTitle;
      TextView progressTextTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressTextTitle == null) {
        break missingId;
      }

      id = R.id.startupSlides;
      ConstraintLayout startupSlides = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (startupSlides == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      Button tryAgain = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.tryAgainText;
      TextView tryAgainText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tryAgainText == null) {
        break missingId;
      }

      id = R.id.waitingGroup;
      Group waitingGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (waitingGroup == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type fails with a
      // ClassCastException, and only after every child lookup has succeeded.
      return new ActivityStartupConfigurationsBinding((ConstraintLayout) rootView, errorGroup,
          featureDesc, featureImage, featureNextPage, featureTitle, loadingView, nextButton,
          nextButtonCenter, offerUnlockPageBinding, progressBar, progressText, progressTextTitle,
          startupSlides, tryAgain, tryAgainText, waitingGroup);
    }
    // Runs only when a break was taken; the message joins a fixed prefix with the resource name of
    // the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
