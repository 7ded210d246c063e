/*
 * Holds typed references to the four child views of an avatar layout, so callers reach them
 * without repeated ID lookups. The only entry besides the constructor is bind, which takes an
 * already inflated root, finds each child by ID in a fixed order, and throws on the first one
 * absent. The root is kept as a plain View, so any root type is accepted.
 */
package com.brilaro.student.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewAvatarUserBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout noAvatarContainer;

  @NonNull
  public final AppCompatTextView noAvatarText;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final AppCompatImageView userAvatarRes;

  public ViewAvatarUserBinding(@NonNull View rootView, @NonNull FrameLayout noAvatarContainer,
      @NonNull AppCompatTextView noAvatarText, @NonNull AppCompatImageView userAvatar,
      @NonNull AppCompatImageView userAvatarRes) {
    this.rootView = rootView;
    this.noAvatarContainer = noAvatarContainer;
    this.noAvatarText = noAvatarText;
    this.userAvatar = userAvatar;
    this.userAvatarRes = userAvatarRes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarUserBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, id still holds the ID whose
    // lookup failed and the message below can name it.
    int id;
    missingId: {
      id = R.id.no_avatar_container;
      FrameLayout noAvatarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (noAvatarContainer == null) {
        break missingId;
      }

      id = R.id.no_avatar_text;
      AppCompatTextView noAvatarText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noAvatarText == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      AppCompatImageView userAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatarRes;
      AppCompatImageView userAvatarRes = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (userAvatarRes == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; each cast above throws
      // ClassCastException if the layout declares a different widget type under that ID.
      return new ViewAvatarUserBinding((View) rootView, noAvatarContainer, noAvatarText, userAvatar,
          userAvatarRes);
    }
    // getResourceName returns the "package:type/entry" form, so a missing user_avatar yields a
    // message ending in ":id/user_avatar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
