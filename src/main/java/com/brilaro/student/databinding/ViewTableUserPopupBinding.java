/*
 * Binds the view_table_user_popup layout, a LinearLayout root with a role tag and a user name
 * TextView. bind looks up roleTag and then userName, and either returns a binding holding all
 * three views or throws NullPointerException naming the first id not found. inflate builds the
 * tree detached from any parent before binding it.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewTableUserPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView roleTag;

  @NonNull
  public final TextView userName;

  public ViewTableUserPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView roleTag,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.roleTag = roleTag;
    this.userName = userName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableUserPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached anywhere; whoever shows the popup must add getRoot() to a
    // window or container.
    return bind(inflater.inflate(R.layout.view_table_user_popup, null, false));
  }

  @NonNull
  public static ViewTableUserPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.roleTag;
      TextView roleTag = ViewBindings.findChildViewById(rootView, id);
      if (roleTag == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ViewTableUserPopupBinding((LinearLayout) rootView, roleTag, userName);
    }
    // This line is reached only by a break, so id is always the id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
