/*
 * Wraps the color_select_dialog layout, whose LinearLayout root holds a LinearLayout with id
 * colors. inflate builds the tree with no parent, and bind checks that colors exists before
 * exposing both views as final fields, so callers get either a complete binding or a
 * NullPointerException naming the missing id.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ColorSelectDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout colors;

  public ColorSelectDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout colors) {
    this.rootView = rootView;
    this.colors = colors;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root, and the root element's own
    // layout_ attributes are not applied until the view is added somewhere.
    return bind(inflater.inflate(R.layout.color_select_dialog, null, false));
  }

  @NonNull
  public static ColorSelectDialogBinding bind(@NonNull View rootView) {
    // Each missing child stores its id and breaks out to the shared exception below.
    int id;
    missingId: {
      LinearLayout colors = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.colors);
      if (colors == null) {
        id = R.id.colors;
        break missingId;
      }

      return new ColorSelectDialogBinding((LinearLayout) rootView, colors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
