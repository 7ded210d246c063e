/*
 * Binds a small popup with a single copy action, rooted in a ConstraintLayout. inflate builds it
 * without a parent and passes it to bind. bind requires actionsHolder and then copy, and throws
 * naming the first one absent. Only copy is kept as a field.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewCopyPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView copy;

  public ViewCopyPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copy) {
    this.rootView = rootView;
    this.copy = copy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCopyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the code that shows
    // the popup sizes it.
    return bind(inflater.inflate(R.layout.view_copy_popup, null, false));
  }

  @NonNull
  public static ViewCopyPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // actionsHolder is only checked for presence; if both it and copy are missing, only
      // actionsHolder is named in the exception.
      id = R.id.actionsHolder;
      LinearLayout actionsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsHolder == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last and throws ClassCastException for any other root
      // type.
      return new ViewCopyPopupBinding((ConstraintLayout) rootView, copy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
