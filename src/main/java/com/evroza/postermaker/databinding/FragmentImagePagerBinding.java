/*
 * Binds the image pager layout, exposing an AppBarLayout, a CoordinatorLayout, a TabLayout and a
 * ViewPager under a RelativeLayout root. inflate inflates the layout and hands its root to bind.
 * bind finds the four views by id in order and builds the holder only if all exist; otherwise it
 * throws NullPointerException naming the first missing id. Nothing here connects the tabs to the
 * pager; the holder only stores references.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evroza.postermaker.R;

public final class FragmentImagePagerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout resultTabs;

  @NonNull
  public final ViewPager viewpager;

  private FragmentImagePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout mainContent,
      @NonNull TabLayout resultTabs, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mainContent = mainContent;
    this.resultTabs = resultTabs;
    this.viewpager = viewpager;
  }

  /**
   * The root is a RelativeLayout here, so getRoot's return type differs from the
   * ConstraintLayout-rooted bindings.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView attaches explicitly and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePagerBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing child view for the error message.
    int id;
    // The lookup order appbar, main_content, result_tabs, viewpager decides which id is reported
    // when several are missing. With both the tabs and the pager absent, the message names
    // R.id.result_tabs.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.result_tabs;
      TabLayout resultTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultTabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type throws ClassCastException even after all
      // four lookups have succeeded.
      return new FragmentImagePagerBinding((RelativeLayout) rootView, appbar, mainContent,
          resultTabs, viewpager);
    }
    // Only reachable through a break, so id is the first unresolved view's id, converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
