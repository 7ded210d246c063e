/*
 * Binds the current user's deleted message row, a ConstraintLayout holding the message content and
 * an avatar. Both inflate overloads hand the new view to bind. bind looks up content first and
 * image second. It throws an exception naming the first of these two IDs that is missing. Only
 * these two children are required; no reactions or spacer lookups take place for this layout.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.ChatMessageView;
import com.brilaro.student.views.UserAvatarView;

import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

public final class ViewChatMessageMyDeletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChatMessageView content;

  @NonNull
  public final UserAvatarView avatarImage;

  public ViewChatMessageMyDeletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatMessageView content, @NonNull UserAvatarView avatarImage) {
    this.rootView = rootView;
    this.content = content;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflated for [parent]'s layout parameters; attached to it only when asked. */
  @NonNull
  public static ViewChatMessageMyDeletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // inflate returns the row itself because attachToRoot is false; parent still shapes the
    // LayoutParams built from the XML.
    View root = inflater.inflate(com.brilaro.students.R.layout.view_chat_message_my_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any requested addView has already run, so an exception from bind leaves the row attached.
    return bind(root);
  }

  @NonNull
  public static ViewChatMessageMyDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return bind(inflater.inflate(com.brilaro.students.R.layout.view_chat_message_my_deleted, null, false));
  }

  @NonNull
  public static ViewChatMessageMyDeletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      ChatMessageView content = (ChatMessageView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The avatar must be a UserAvatarView under the image ID, or the cast throws
      // ClassCastException.
      id = R.id.image;
      UserAvatarView avatarImage = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here, after both lookups
      // succeeded.
      return new ViewChatMessageMyDeletedBinding((ConstraintLayout) rootView, content,
          avatarImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
