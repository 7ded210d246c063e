/*
 * Holds direct references to the subtitle and title text views of the conference_tab layout, whose
 * root must be a LinearLayoutCompat. inflate creates a tree with no parent and hands it to bind,
 * which looks up each child by id in a fixed order. bind either returns a filled binding or throws
 * for the first id it cannot find.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ConferenceTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ConferenceTabBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConferenceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.conference_tab, null, false));
  }

  @NonNull
  public static ConferenceTabBinding bind(@NonNull View rootView) {
    // Each missing child stores its id and breaks out to the shared exception below.
    int id;
    missingId: {
      // subtitle is checked before title, so if both are absent the message names only subtitle,
      // ending in id/subtitle.
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        id = R.id.subtitle;
        break missingId;
      }

      TextView title = (TextView) ViewBindings.findChildViewById(rootView,
          com.brilaro.students.R.id.title);
      if (title == null) {
        id = com.brilaro.students.R.id.title;
        break missingId;
      }

      // The root is cast, not searched, so this throws ClassCastException if the inflated root is
      // not a LinearLayoutCompat.
      return new ConferenceTabBinding((LinearLayoutCompat) rootView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
