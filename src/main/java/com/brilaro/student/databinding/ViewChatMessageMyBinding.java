/*
 * Binds the current user's own chat message row, whose root is a MyChatMinWidthHolder. It exposes
 * the message content, avatar and reactions views. Rows come from either inflate overload and go
 * through bind, which looks up content, image, reactions and space in that order. On the first
 * absent ID, bind throws an exception carrying that ID's resource name. The shape mirrors the
 * received message binding except for the root type.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.ChatMessageView;
import com.brilaro.student.views.ChatReactionsView;
import com.brilaro.student.views.MyChatMinWidthHolder;
import com.brilaro.student.views.UserAvatarView;

import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

public final class ViewChatMessageMyBinding implements ViewBinding {
  @NonNull
  public final MyChatMinWidthHolder rootView;

  @NonNull
  public final ChatMessageView content;

  @NonNull
  public final UserAvatarView avatarImage;

  @NonNull
  public final ChatReactionsView reactions;

  public ViewChatMessageMyBinding(@NonNull MyChatMinWidthHolder rootView,
      @NonNull ChatMessageView content, @NonNull UserAvatarView avatarImage,
      @NonNull ChatReactionsView reactions) {
    this.rootView = rootView;
    this.content = content;
    this.avatarImage = avatarImage;
    this.reactions = reactions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflated for [parent]'s layout parameters; attached to it only when asked. */
  @NonNull
  public static ViewChatMessageMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Using false here keeps the return value as the inflated row; passing parent only serves to
    // build LayoutParams of the right class from the XML.
    View root = inflater.inflate(com.brilaro.students.R.layout.view_chat_message_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows addView, so a layout missing a required child throws after the row was already
    // added.
    return bind(root);
  }

  @NonNull
  public static ViewChatMessageMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout_ attributes are lost, and the adding container
    // decides the size.
    return bind(inflater.inflate(com.brilaro.students.R.layout.view_chat_message_my, null, false));
  }

  @NonNull
  public static ViewChatMessageMyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      ChatMessageView content = (ChatMessageView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      UserAvatarView avatarImage = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = com.brilaro.students.R.id.reactions;
      ChatReactionsView reactions = (ChatReactionsView) ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }

      // space must be present for bind to succeed, yet the binding stores no reference to it.
      id = com.brilaro.students.R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast requires a MyChatMinWidthHolder root; a layout with another root type throws
      // ClassCastException here.
      return new ViewChatMessageMyBinding((MyChatMinWidthHolder) rootView, content, avatarImage,
          reactions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
