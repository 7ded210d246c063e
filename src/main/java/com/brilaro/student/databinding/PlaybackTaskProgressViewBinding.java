/*
 * Binds the playback_task_progress_view layout, a LinearLayout holding a completion icon, a
 * circular progress indicator, a progress label and a title. inflate creates the tree without a
 * parent and passes it to bind. bind finds the four children in a fixed order and throws with the
 * resource name of the first one missing.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class PlaybackTaskProgressViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView completed;

  /**
   * Looked up under R.id.progress. The field named progress in LayoutProgressBinding is a
   * LinearLayoutCompat, so the two are unrelated despite the shared name.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final TextView title;

  public PlaybackTaskProgressViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView completed, @NonNull CircularProgressIndicator progress,
      @NonNull TextView progressLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.completed = completed;
    this.progress = progress;
    this.progressLabel = progressLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackTaskProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.playback_task_progress_view, null, false));
  }

  @NonNull
  public static PlaybackTaskProgressViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.completed;
      ImageView completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressLabel;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      // Written fully qualified, but it resolves to the same R class as the other ids here, since
      // R is imported from com.brilaro.students.
      id = com.brilaro.students.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so another root
      // type throws ClassCastException here.
      return new PlaybackTaskProgressViewBinding((LinearLayout) rootView, completed, progress,
          progressLabel, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
