/*
 * Binds the view_table_user_avatar layout, a FrameLayout root with a UserAvatarView and an
 * ImageView overlay. bind finds user_avatar first and then user_overlay, and returns the binding
 * only if both exist. inflate is a shortcut that builds a detached tree and binds it.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.UserAvatarView;
import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewTableUserAvatarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UserAvatarView userAvatar;

  @NonNull
  public final ImageView userOverlay;

  public ViewTableUserAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull UserAvatarView userAvatar, @NonNull ImageView userOverlay) {
    this.rootView = rootView;
    this.userAvatar = userAvatar;
    this.userOverlay = userOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_table_user_avatar, null, false));
  }

  @NonNull
  public static ViewTableUserAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_avatar;
      UserAvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // If the avatar was found but the overlay is missing, id now holds R.id.user_overlay, so the
      // error message names the overlay rather than the avatar.
      id = R.id.user_overlay;
      ImageView userOverlay = ViewBindings.findChildViewById(rootView, id);
      if (userOverlay == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new ViewTableUserAvatarBinding((FrameLayout) rootView, userAvatar, userOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
