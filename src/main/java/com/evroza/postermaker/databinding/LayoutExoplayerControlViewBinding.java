/*
 * Holds typed references to the views of the layout_exoplayer_control_view layout, whose root is a
 * ConstraintLayout with two barriers, play and pause buttons, position and duration text, a
 * go-live label, an ExoPlayer DefaultTimeBar and a LinearLayout time container. inflate builds the
 * tree from the layout resource and passes its root to bind, which callers may also use on an
 * existing root. bind resolves the nine children by id in declaration order, casting each to its
 * expected class, and constructs the binding only when all are present. If any lookup returns null
 * it throws, naming the first id that could not be found.
 */
package com.evroza.postermaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.evroza.postermaker.R;

public final class LayoutExoplayerControlViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that positions constrained views and draws nothing; it is
   * still required to be present in the tree.
   */
  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final AppCompatTextView exoGoLive;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * Typed as the ExoPlayer DefaultTimeBar, so the view under exo_progress must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  /**
   * Found under R.id.videoTimeContainer, whose resource name is in a different naming style from
   * the exo_ ids.
   */
  @NonNull
  public final LinearLayout videoTimeContainer;

  private LayoutExoplayerControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierLeft, @NonNull Barrier barrierRight, @NonNull TextView exoDuration,
      @NonNull AppCompatTextView exoGoLive, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull LinearLayout videoTimeContainer) {
    this.rootView = rootView;
    this.barrierLeft = barrierLeft;
    this.barrierRight = barrierRight;
    this.exoDuration = exoDuration;
    this.exoGoLive = exoGoLive;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.videoTimeContainer = videoTimeContainer;
  }

  @NonNull
  public View getRoot() {
    // Same object as getRootLayout, returned as a plain View.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutExoplayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached, since no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoplayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the layout's own root; when attaching, the parent
    // is only used for layout parameters until the addView below.
    View root = inflater.inflate(R.layout.layout_exoplayer_control_view, parent, false);
    if (attachToParent) {
      // Dereferences the nullable parent, so callers asking to attach must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoplayerControlViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is updated before every lookup so that after a break it holds the id that failed, for
      // example R.id.exo_go_live when that label is absent.
      id = R.id.barrier_left;
      Barrier barrierLeft = (Barrier) rootView.findViewById(id);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.id.barrier_right;
      Barrier barrierRight = (Barrier) rootView.findViewById(id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = (TextView) rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_go_live;
      // A view under this id that is not an AppCompatTextView throws ClassCastException instead of
      // the missing-view exception.
      AppCompatTextView exoGoLive = (AppCompatTextView) rootView.findViewById(id);
      if (exoGoLive == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = (ImageButton) rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = (ImageButton) rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = (TextView) rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = (DefaultTimeBar) rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.videoTimeContainer;
      LinearLayout videoTimeContainer = (LinearLayout) rootView.findViewById(id);
      if (videoTimeContainer == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout; any other root class throws here.
      return new LayoutExoplayerControlViewBinding((ConstraintLayout) rootView, barrierLeft,
          barrierRight, exoDuration, exoGoLive, exoPause, exoPlay, exoPosition, exoProgress,
          videoTimeContainer);
    }
    // Reached only through a break, and turns the failed id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
