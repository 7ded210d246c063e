/*
 * Binds item_schedule, a LinearLayout root with calendar and time text views. bind requires both,
 * checking calendar first, and inflate hands a parentless tree to bind.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ItemScheduleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView calendar;

  public final TextView time;

  public ItemScheduleBinding(LinearLayout rootView, TextView calendar,
      TextView time) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.time = time;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemScheduleBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_schedule, null, false));
  }

  /**
   * If both views are missing, only calendar is reported, because the block exits at the first
   * null.
   */
  public static ItemScheduleBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.calendar;
      TextView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      // Qualified R is the imported class, so this is the same id as R.id.time.
      id = com.brilaro.students.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemScheduleBinding((LinearLayout) rootView, calendar, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
