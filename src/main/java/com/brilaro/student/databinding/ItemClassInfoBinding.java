/*
 * Binds the item_class_info layout, whose root is a MaterialCardView holding an active tag, the
 * class name, a join button text and a schedule container. bind checks five ids in the order
 * activeTag, class_name, join_class_button, schedule, scroll. It throws a NullPointerException
 * naming the first id that is missing. inflate builds a detached tree and calls bind.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class ItemClassInfoBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final TextView activeTag;

  public final AppCompatTextView className;

  /**
   * Typed as AppCompatTextView, so the layout's view with this id must be a text view, or the
   * assignment in bind fails at run time.
   */
  public final AppCompatTextView joinClassButton;

  public final LinearLayout schedule;

  public ItemClassInfoBinding(MaterialCardView rootView, TextView activeTag,
      AppCompatTextView className, AppCompatTextView joinClassButton,
      LinearLayout schedule) {
    this.rootView = rootView;
    this.activeTag = activeTag;
    this.className = className;
    this.joinClassButton = joinClassButton;
    this.schedule = schedule;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Null parent and attachToRoot false: the card is returned unattached, for the caller or an
   * adapter to place.
   */
  public static ItemClassInfoBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_class_info, null, false));
  }

  public static ItemClassInfoBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.activeTag;
      TextView activeTag = ViewBindings.findChildViewById(rootView, id);
      if (activeTag == null) {
        break missingId;
      }

      id = R.id.class_name;
      AppCompatTextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.join_class_button;
      AppCompatTextView joinClassButton = ViewBindings.findChildViewById(rootView, id);
      if (joinClassButton == null) {
        break missingId;
      }

      id = R.id.schedule;
      LinearLayout schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      // The scroll view is required: its absence makes bind throw, yet no field keeps it, so
      // callers can reach it only through the root.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException after every
      // lookup has passed.
      return new ItemClassInfoBinding((MaterialCardView) rootView, activeTag, className,
          joinClassButton, schedule);
    }
    // The name comes from whichever id was assigned last. If schedule is missing, the message ends
    // in id/schedule and scroll is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
