/*
 * Binds the view_table_list_item layout, a LinearLayout root holding a UserAvatarView, a role tag
 * and a title. inflate creates a parentless tree, and bind checks the three children in the order
 * avatar, roleTag, title before wrapping them. If one is missing, bind throws with the resource
 * name of the first missing id.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.UserAvatarView;
import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewTableListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final TextView roleTag;

  @NonNull
  public final TextView title;

  public ViewTableListItemBinding(@NonNull LinearLayout rootView, @NonNull UserAvatarView avatar,
      @NonNull TextView roleTag, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.roleTag = roleTag;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the root's layout_ parameters. Callers that need them
    // must inflate against a parent and pass the result to bind.
    return bind(inflater.inflate(R.layout.view_table_list_item, null, false));
  }

  @NonNull
  public static ViewTableListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      UserAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.roleTag;
      TextView roleTag = ViewBindings.findChildViewById(rootView, id);
      if (roleTag == null) {
        break missingId;
      }

      // The fully qualified R resolves to the same class as the imported R, so this is the same
      // kind of id lookup as the ones above.
      id = com.brilaro.students.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewTableListItemBinding((LinearLayout) rootView, avatar, roleTag, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
