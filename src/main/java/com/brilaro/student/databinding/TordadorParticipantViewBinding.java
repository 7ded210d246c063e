/*
 * Binds tordador_participant_view to an icon and two text views under a LinearLayoutCompat root.
 * Both inflate overloads pass the new tree to bind. bind casts the root first, then finds
 * instructor_icon, instructor_name and tag in that order, throwing with the first missing id's
 * resource name.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

/**
 * Binding for tordador_participant_view. All three children are required, and the root must be a
 * LinearLayoutCompat.
 */
public final class TordadorParticipantViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView instructorIcon;

  @NonNull
  public final AppCompatTextView instructorName;

  /**
   * Bound from R.id.tag, and as a field name it has nothing to do with View's own tag object.
   */
  @NonNull
  public final AppCompatTextView tag;

  public TordadorParticipantViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView instructorIcon, @NonNull AppCompatTextView instructorName,
      @NonNull AppCompatTextView tag) {
    this.rootView = rootView;
    this.instructorIcon = instructorIcon;
    this.instructorName = instructorName;
    this.tag = tag;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TordadorParticipantViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tordador_participant_view, null, false));
  }

  /**
   * inflate always passes attach false, so the parent only supplies layout parameters. Attaching
   * is done by addView when asked, which needs a non-null parent.
   */
  @NonNull
  public static TordadorParticipantViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tordador_participant_view, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a child is missing, the exception is thrown with
      // root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TordadorParticipantViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException at
      // once without reaching any id check.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.instructor_icon;
      AppCompatImageView instructorIcon = ViewBindings.findChildViewById(rootView, id);
      if (instructorIcon == null) {
        break missingId;
      }

      id = R.id.instructor_name;
      AppCompatTextView instructorName = ViewBindings.findChildViewById(rootView, id);
      if (instructorName == null) {
        break missingId;
      }

      id = R.id.tag;
      AppCompatTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Uses the already cast root, so no second cast is needed.
      return new TordadorParticipantViewBinding(root, instructorIcon,
          instructorName, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
