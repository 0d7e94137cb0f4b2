/*
 * Binds the feedback form layout, giving direct access to its two buttons, two EditText fields and
 * a TextView under a ConstraintLayout root. Callers use inflate, which inflates the layout and
 * passes its root to bind, or call bind on a view that is already inflated. bind searches for the
 * five children in a fixed order and constructs the holder only when none is missing. The first
 * missing child ends the search and is named in a NullPointerException.
 */
package com.evroza.postermaker.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroza.postermaker.R;

public final class FragmentFeedbackBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText feedback;

  @NonNull
  public final Button sendNow;

  @NonNull
  public final TextView textView21;

  /**
   * Private constructor: the only path to an instance is bind, so every field is non-null once the
   * object exists.
   */
  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull EditText email, @NonNull EditText feedback, @NonNull Button sendNow,
      @NonNull TextView textView21) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.email = email;
    this.feedback = feedback;
    this.sendNow = sendNow;
    this.textView21 = textView21;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. addView below attaches when asked and requires a non-null parent
    // in that case.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing child view for the error message.
    int id;
    // Order matters only for the message. If both email and feedback were absent, the break after
    // the email lookup leaves id at R.id.email, so feedback is never reported.
    missingId: {
      id = R.id.cancel;
      Button cancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.feedback;
      EditText feedback = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.sendNow;
      Button sendNow = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendNow == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((ConstraintLayout) rootView, cancel, email, feedback,
          sendNow, textView21);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the exception
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
