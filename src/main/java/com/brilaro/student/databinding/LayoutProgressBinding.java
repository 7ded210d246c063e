/*
 * Wraps the layout_progress layout, whose root LinearLayoutCompat is itself the container that
 * both public fields expose, and bind requires a progressText child but keeps only the root.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

public final class LayoutProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayoutCompat progressContainer;

  /** The container under the name most screens use for it. */
  @NonNull
  public final LinearLayoutCompat progress;

  public LayoutProgressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat progressContainer) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
    // Aliasing keeps progress and progressContainer interchangeable, and assigning either one
    // separately would break that.
    this.progress = progressContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_progress, null, false));
  }

  @NonNull
  public static LayoutProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the progressText lookup, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      LinearLayoutCompat progressContainer = (LinearLayoutCompat) rootView;

      // progressText must exist under the root, or bind throws and names it.
      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new LayoutProgressBinding((LinearLayoutCompat) rootView, progressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
