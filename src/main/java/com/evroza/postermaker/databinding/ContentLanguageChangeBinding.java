/*
 * Binds the content_language_change layout, whose LinearLayout root must contain a FrameLayout
 * with id languageFragmentHolder. Creation goes through inflate, which adds the root to the parent
 * only on request, and then bind, where the lookup and the type casts happen.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evroza.postermaker.R;

public final class ContentLanguageChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout languageFragmentHolder;

  private ContentLanguageChangeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout languageFragmentHolder) {
    this.rootView = rootView;
    this.languageFragmentHolder = languageFragmentHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLanguageChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_language_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLanguageChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.languageFragmentHolder;
      // The holder is searched among the views under the root. A view with this id that is not a
      // FrameLayout throws ClassCastException rather than taking the missing-id path.
      FrameLayout languageFragmentHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (languageFragmentHolder == null) {
        break missingId;
      }

      return new ContentLanguageChangeBinding((LinearLayout) rootView, languageFragmentHolder);
    }
    // Converts the numeric id to its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
