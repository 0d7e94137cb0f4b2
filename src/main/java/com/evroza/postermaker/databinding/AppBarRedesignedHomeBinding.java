/*
 * Wraps the app_bar_redesigned_home layout, which combines a toolbar with title and pro image, a
 * loading overlay, a custom bottom bar and an included content section. inflate builds the view
 * tree and passes its root to bind, which resolves every required view in a fixed order. bind
 * stops at the first absent view by throwing a NullPointerException that names it. The content
 * section is resolved by ContentRedesignedHomeBinding.bind and kept as a nested binding rather
 * than a raw view. All references are final and set once, so a binding stays tied to the tree it
 * was built from.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evroza.postermaker.R;

/**
 * Instances come only from bind through the private constructor, so each public field refers to a
 * view that was found under the given root.
 */
public final class AppBarRedesignedHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Container of the custom bottom bar. Whether the tab containers below sit inside it is decided
   * by the layout, not checked by this class.
   */
  @NonNull
  public final LinearLayout bottomAppBarCustom;

  /**
   * Five tabs, Home, Pro, Save, Templates and Tools, each come as a ConstraintLayout with its own
   * icon ImageView and TextView. The New tab pairs its container with a FloatingActionButton
   * instead.
   */
  @NonNull
  public final ConstraintLayout bottomHome;

  @NonNull
  public final ImageView bottomHomeIcon;

  @NonNull
  public final TextView bottomHomeText;

  @NonNull
  public final ConstraintLayout bottomNew;

  @NonNull
  public final FloatingActionButton bottomNewFab;

  @NonNull
  public final ConstraintLayout bottomPro;

  @NonNull
  public final ImageView bottomProIcon;

  @NonNull
  public final TextView bottomProText;

  @NonNull
  public final ConstraintLayout bottomSave;

  @NonNull
  public final ImageView bottomSaveIcon;

  @NonNull
  public final TextView bottomSaveText;

  @NonNull
  public final ConstraintLayout bottomTemplates;

  @NonNull
  public final ImageView bottomTemplatesIcon;

  @NonNull
  public final TextView bottomTemplatesText;

  @NonNull
  public final ConstraintLayout bottomTools;

  @NonNull
  public final ImageView bottomToolsIcon;

  @NonNull
  public final TextView bottomToolsText;

  /**
   * Nested binding for the included content layout. Its views are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final ContentRedesignedHomeBinding content;

  /**
   * Held as a plain View, so bind checks only that it exists, not its subtype.
   */
  @NonNull
  public final View dummyBottomSpace;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ImageView proImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameters follow bind's lookup order, which is alphabetical by id. Adding a view means adding
   * a field, a parameter, an assignment and a lookup, all kept in that same order.
   */
  private AppBarRedesignedHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomAppBarCustom, @NonNull ConstraintLayout bottomHome,
      @NonNull ImageView bottomHomeIcon, @NonNull TextView bottomHomeText,
      @NonNull ConstraintLayout bottomNew, @NonNull FloatingActionButton bottomNewFab,
      @NonNull ConstraintLayout bottomPro, @NonNull ImageView bottomProIcon,
      @NonNull TextView bottomProText, @NonNull ConstraintLayout bottomSave,
      @NonNull ImageView bottomSaveIcon, @NonNull TextView bottomSaveText,
      @NonNull ConstraintLayout bottomTemplates, @NonNull ImageView bottomTemplatesIcon,
      @NonNull TextView bottomTemplatesText, @NonNull ConstraintLayout bottomTools,
      @NonNull ImageView bottomToolsIcon, @NonNull TextView bottomToolsText,
      @NonNull ContentRedesignedHomeBinding content, @NonNull View dummyBottomSpace,
      @NonNull FrameLayout loadingView, @NonNull ImageView proImage, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomAppBarCustom = bottomAppBarCustom;
    this.bottomHome = bottomHome;
    this.bottomHomeIcon = bottomHomeIcon;
    this.bottomHomeText = bottomHomeText;
    this.bottomNew = bottomNew;
    this.bottomNewFab = bottomNewFab;
    this.bottomPro = bottomPro;
    this.bottomProIcon = bottomProIcon;
    this.bottomProText = bottomProText;
    this.bottomSave = bottomSave;
    this.bottomSaveIcon = bottomSaveIcon;
    this.bottomSaveText = bottomSaveText;
    this.bottomTemplates = bottomTemplates;
    this.bottomTemplatesIcon = bottomTemplatesIcon;
    this.bottomTemplatesText = bottomTemplatesText;
    this.bottomTools = bottomTools;
    this.bottomToolsIcon = bottomToolsIcon;
    this.bottomToolsText = bottomToolsText;
    this.content = content;
    this.dummyBottomSpace = dummyBottomSpace;
    this.loadingView = loadingView;
    this.proImage = proImage;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarRedesignedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarRedesignedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the layout root, which bind needs. A non-null
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.app_bar_redesigned_home, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarRedesignedHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return so the throw
    // below runs with id left on that view. The lookups run in a fixed order, so if both
    // bottomHome and toolbar are absent, only bottomHome is reported.
    missingId: {
      id = R.id.bottomAppBarCustom;
      LinearLayout bottomAppBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBarCustom == null) {
        break missingId;
      }

      id = R.id.bottomHome;
      ConstraintLayout bottomHome = ViewBindings.findChildViewById(rootView, id);
      if (bottomHome == null) {
        break missingId;
      }

      id = R.id.bottomHomeIcon;
      ImageView bottomHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomHomeIcon == null) {
        break missingId;
      }

      id = R.id.bottomHomeText;
      TextView bottomHomeText = ViewBindings.findChildViewById(rootView, id);
      if (bottomHomeText == null) {
        break missingId;
      }

      id = R.id.bottomNew;
      ConstraintLayout bottomNew = ViewBindings.findChildViewById(rootView, id);
      if (bottomNew == null) {
        break missingId;
      }

      // The variable is typed as FloatingActionButton, so a view with this id of another type
      // fails the assignment with a ClassCastException rather than a null.
      id = R.id.bottomNewFab;
      FloatingActionButton bottomNewFab = ViewBindings.findChildViewById(rootView, id);
      if (bottomNewFab == null) {
        break missingId;
      }

      id = R.id.bottomPro;
      ConstraintLayout bottomPro = ViewBindings.findChildViewById(rootView, id);
      if (bottomPro == null) {
        break missingId;
      }

      id = R.id.bottomProIcon;
      ImageView bottomProIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomProIcon == null) {
        break missingId;
      }

      id = R.id.bottomProText;
      TextView bottomProText = ViewBindings.findChildViewById(rootView, id);
      if (bottomProText == null) {
        break missingId;
      }

      id = R.id.bottomSave;
      ConstraintLayout bottomSave = ViewBindings.findChildViewById(rootView, id);
      if (bottomSave == null) {
        break missingId;
      }

      id = R.id.bottomSaveIcon;
      ImageView bottomSaveIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomSaveIcon == null) {
        break missingId;
      }

      id = R.id.bottomSaveText;
      TextView bottomSaveText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSaveText == null) {
        break missingId;
      }

      id = R.id.bottomTemplates;
      ConstraintLayout bottomTemplates = ViewBindings.findChildViewById(rootView, id);
      if (bottomTemplates == null) {
        break missingId;
      }

      id = R.id.bottomTemplatesIcon;
      ImageView bottomTemplatesIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomTemplatesIcon == null) {
        break missingId;
      }

      id = R.id.bottomTemplatesText;
      TextView bottomTemplatesText = ViewBindings.findChildViewById(rootView, id);
      if (bottomTemplatesText == null) {
        break missingId;
      }

      id = R.id.bottomTools;
      ConstraintLayout bottomTools = ViewBindings.findChildViewById(rootView, id);
      if (bottomTools == null) {
        break missingId;
      }

      id = R.id.bottomToolsIcon;
      ImageView bottomToolsIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolsIcon == null) {
        break missingId;
      }

      id = R.id.bottomToolsText;
      TextView bottomToolsText = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolsText == null) {
        break missingId;
      }

      // content is found as a plain View and then bound through its own binding class, which
      // resolves the views of the included layout.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so a later missing view such as dummyBottomSpace
      // discards a content binding that was already built. Any exception from this call is not
      // caught here and leaves bind directly, without the message below.
      ContentRedesignedHomeBinding contentBinding = ContentRedesignedHomeBinding.bind(content);

      id = R.id.dummyBottomSpace;
      View dummyBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (dummyBottomSpace == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pro_image;
      ImageView proImage = ViewBindings.findChildViewById(rootView, id);
      if (proImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so the passed view must be a CoordinatorLayout.
      return new AppBarRedesignedHomeBinding((CoordinatorLayout) rootView, bottomAppBarCustom,
          bottomHome, bottomHomeIcon, bottomHomeText, bottomNew, bottomNewFab, bottomPro,
          bottomProIcon, bottomProText, bottomSave, bottomSaveIcon, bottomSaveText, bottomTemplates,
          bottomTemplatesIcon, bottomTemplatesText, bottomTools, bottomToolsIcon, bottomToolsText,
          contentBinding, dummyBottomSpace, loadingView, proImage, toolbar, toolbarTitle);
    }
    // getResourceName returns the form package:type/entry. A missing bottomHome therefore reads
    // "Missing required view with ID: com.evroza.postermaker:id/bottomHome".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
