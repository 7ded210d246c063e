/*
 * Binds the view_tables_locked_popup layout, a LinearLayout root with one required title TextView.
 * inflate creates the tree without a parent. bind either wraps the root and title or throws an
 * exception naming the missing id.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

public final class ViewTablesLockedPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  public ViewTablesLockedPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTablesLockedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(com.brilaro.students.R.layout.view_tables_locked_popup, null, false));
  }

  @NonNull
  public static ViewTablesLockedPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title is the only required child, so this single lookup decides between returning a
      // binding and throwing.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after the title lookup has succeeded.
      return new ViewTablesLockedPopupBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
