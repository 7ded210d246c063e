/*
 * Binds a chat timestamp row, a ConstraintLayout with one label TextView. The row comes from
 * either inflate overload, against a parent with optional attachment or standalone. Both overloads
 * pass the new view to bind. bind requires only label and throws with that ID's resource name when
 * it is absent.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewChatTimestampBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  public ViewChatTimestampBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflated for [parent]'s layout parameters; attached to it only when asked. */
  @NonNull
  public static ViewChatTimestampBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row as inflate's return value; parent only determines the
    // LayoutParams type built from the XML.
    View root = inflater.inflate(com.brilaro.students.R.layout.view_chat_timestamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any addView has already run, so a missing label throws with the row attached to parent.
    return bind(root);
  }

  @NonNull
  public static ViewChatTimestampBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same layout as the overload above, but without a parent its root layout_ attributes
    // are dropped.
    return bind(inflater.inflate(R.layout.view_chat_timestamp, null, false));
  }

  @NonNull
  public static ViewChatTimestampBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even with label
      // present.
      return new ViewChatTimestampBinding((ConstraintLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
