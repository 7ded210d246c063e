/*
 * Binds the view_timer layout, a ConstraintLayout root with a timer TextView and a timerBlink
 * View. bind requires three children, content, timer and timerBlink, but the binding keeps only
 * the last two. The content child must therefore exist in the layout even though no field exposes
 * it.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

public final class ViewTimerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView timer;

  @NonNull
  public final View timerBlink;

  public ViewTimerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView timer,
      @NonNull View timerBlink) {
    this.rootView = rootView;
    this.timer = timer;
    this.timerBlink = timerBlink;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(com.brilaro.students.R.layout.view_timer, null, false));
  }

  @NonNull
  public static ViewTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing content child throws before timer is searched, with id set to R.id.content.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.brilaro.students.R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = com.brilaro.students.R.id.timerBlink;
      // timerBlink is typed as a plain View, so a view of any class carrying this id satisfies the
      // lookup.
      View timerBlink = ViewBindings.findChildViewById(rootView, id);
      if (timerBlink == null) {
        break missingId;
      }

      return new ViewTimerBinding((ConstraintLayout) rootView, timer, timerBlink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
