/*
 * Binds the layout_instructor layout into typed final fields, so callers reach its image, video
 * holder and two labels without their own lookups. inflate builds the view tree with no parent and
 * hands it to bind. bind looks up each required child by id in a fixed order, stops at the first
 * absent one and throws with that id's resource name. The root must be a ConstraintLayout, and
 * bind casts it only after every child lookup succeeds.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaro.student.ui.view.VideoHolderView;
import com.brilaro.students.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutInstructorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView atTable;

  @NonNull
  public final VideoHolderView holder;

  @NonNull
  public final TextView observing;

  @NonNull
  public final TextView waiting;

  public LayoutInstructorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView atTable,
      @NonNull VideoHolderView holder, @NonNull TextView observing, @NonNull TextView waiting) {
    this.rootView = rootView;
    this.atTable = atTable;
    this.holder = holder;
    this.observing = observing;
    this.waiting = waiting;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attach false, the returned root is free-standing, so the caller adds
   * getRoot() to a container.
   */
  @NonNull
  public static LayoutInstructorBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_instructor, null, false));
  }

  @NonNull
  public static LayoutInstructorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.atTable;
      ImageView atTable = ViewBindings.findChildViewById(rootView, id);
      if (atTable == null) {
        break missingId;
      }

      id = R.id.holder;
      VideoHolderView holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      // The placeholder card must be present for binding to succeed, though no field keeps it, so
      // removing it from the layout makes bind throw.
      id = R.id.instructor_placeholder_card;
      MaterialCardView instructorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (instructorPlaceholder == null) {
        break missingId;
      }

      id = R.id.observing;
      TextView observing = ViewBindings.findChildViewById(rootView, id);
      if (observing == null) {
        break missingId;
      }

      id = R.id.waiting;
      TextView waiting = ViewBindings.findChildViewById(rootView, id);
      if (waiting == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, and only after
      // all five lookups have passed.
      return new LayoutInstructorBinding((ConstraintLayout) rootView, atTable, holder, observing,
          waiting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
