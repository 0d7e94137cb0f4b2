/*
 * Gives typed access to the twelve views of the activity_settings layout, whose top view is a
 * ConstraintLayout. Each setting is a ConstraintLayout paired with an ImageView, and the
 * subscription and support entries also have a TextView. The inflate methods create the tree and
 * pass it to bind. bind looks up all twelve views under the root in a fixed order and throws,
 * naming the first missing id. The private constructor only stores what bind found.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroza.postermaker.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object bind was given, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consentContainer;

  @NonNull
  public final ImageView consentImage;

  @NonNull
  public final ImageView languageImage;

  @NonNull
  public final ConstraintLayout languageSetting;

  @NonNull
  public final TextView manageSubscription;

  @NonNull
  public final ConstraintLayout manageSubscriptionContainer;

  @NonNull
  public final ImageView manageSubscriptionImage;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final ConstraintLayout premiumSetting;

  @NonNull
  public final TextView support;

  @NonNull
  public final ConstraintLayout supportContainer;

  @NonNull
  public final ImageView supportImage;

  /**
   * The parameter order matches the order of bind's lookups. Neighbours often share a type, such
   * as consentImage and languageImage, so swapping two of them would compile and would store them
   * in the wrong fields.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consentContainer, @NonNull ImageView consentImage,
      @NonNull ImageView languageImage, @NonNull ConstraintLayout languageSetting,
      @NonNull TextView manageSubscription,
      @NonNull ConstraintLayout manageSubscriptionContainer,
      @NonNull ImageView manageSubscriptionImage, @NonNull ImageView premiumImage,
      @NonNull ConstraintLayout premiumSetting, @NonNull TextView support,
      @NonNull ConstraintLayout supportContainer, @NonNull ImageView supportImage) {
    this.rootView = rootView;
    this.consentContainer = consentContainer;
    this.consentImage = consentImage;
    this.languageImage = languageImage;
    this.languageSetting = languageSetting;
    this.manageSubscription = manageSubscription;
    this.manageSubscriptionContainer = manageSubscriptionContainer;
    this.manageSubscriptionImage = manageSubscriptionImage;
    this.premiumImage = premiumImage;
    this.premiumSetting = premiumSetting;
    this.support = support;
    this.supportContainer = supportContainer;
    this.supportImage = supportImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container LayoutParams and is not attached anywhere.
    return ActivitySettingsBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the layout's layout_ attributes yield LayoutParams for it. Attaching
    // is done below, so bind always gets this root and not the parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return ActivitySettingsBinding.bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if consentContainer and consentImage resolve but languageImage does not, id holds
    // R.id.languageImage at the break, and the last nine lookups never run.
    missingId: {
      id = R.id.consentContainer;
      // The generic lookup result is cast on assignment. An entry with this id inflated as a
      // different class throws ClassCastException here, not the missing-view error.
      ConstraintLayout consentContainer = ViewBindings.findChildViewById(rootView, id);
      if (consentContainer == null) {
        break missingId;
      }

      id = R.id.consentImage;
      ImageView consentImage = ViewBindings.findChildViewById(rootView, id);
      if (consentImage == null) {
        break missingId;
      }

      id = R.id.languageImage;
      ImageView languageImage = ViewBindings.findChildViewById(rootView, id);
      if (languageImage == null) {
        break missingId;
      }

      id = R.id.languageSetting;
      ConstraintLayout languageSetting = ViewBindings.findChildViewById(rootView, id);
      if (languageSetting == null) {
        break missingId;
      }

      // A TextView, unlike the container next to it. Changing this entry's class in the layout
      // makes this assignment fail.
      id = R.id.manageSubscription;
      TextView manageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscription == null) {
        break missingId;
      }

      id = R.id.manageSubscriptionContainer;
      ConstraintLayout manageSubscriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionContainer == null) {
        break missingId;
      }

      id = R.id.manageSubscriptionImage;
      ImageView manageSubscriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionImage == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.premiumSetting;
      ConstraintLayout premiumSetting = ViewBindings.findChildViewById(rootView, id);
      if (premiumSetting == null) {
        break missingId;
      }

      id = R.id.support;
      TextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.supportContainer;
      ConstraintLayout supportContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportContainer == null) {
        break missingId;
      }

      id = R.id.supportImage;
      ImageView supportImage = ViewBindings.findChildViewById(rootView, id);
      if (supportImage == null) {
        break missingId;
      }

      // Needs the layout's top element to be a ConstraintLayout, or this cast throws after every
      // lookup has passed.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, consentContainer,
          consentImage, languageImage, languageSetting, manageSubscription,
          manageSubscriptionContainer, manageSubscriptionImage, premiumImage, premiumSetting,
          support, supportContainer, supportImage);
    }
    // Only a break reaches here. getResourceName supplies the readable name of the last id tried
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
