/*
 * Binds the home_banner_sections_item layout, exposing its ConstraintLayout root, the bannerImage
 * ImageView and the bannerText TextView. Both inflate overloads end in bind, which resolves the
 * children by ID, image first, then text. bind returns a binding only when both exist and throws a
 * NullPointerException naming the first missing ID otherwise.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evroza.postermaker.R;

public final class HomeBannerSectionsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerText;

  /**
   * Private, so the class builds instances only inside bind, after both children have been found.
   */
  private HomeBannerSectionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull TextView bannerText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerText = bannerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerSectionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerSectionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself; adding it to parent is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_banner_sections_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerSectionsItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if bannerImage is present but bannerText is not, the break
    // leaves id as R.id.bannerText for the error below.
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerText;
      TextView bannerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException, not the missing-view message.
      return new HomeBannerSectionsItemBinding((ConstraintLayout) rootView, bannerImage, bannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
