/*
 * Binds a chat notification view, rooted in a LinearLayoutCompat, to its cancel button, message
 * content and sender avatar. A caller inflates it either against a parent, with optional
 * attachment, or standalone. In both cases the result passes through bind. bind resolves cancel,
 * content and image in that order and throws naming the first one missing, so the binding is never
 * built with a null field.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.ChatMessageView;
import com.brilaro.student.views.UserAvatarView;
import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewChatNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Found under the cancel ID, not under an ID that matches this field's name.
   */
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ChatMessageView content;

  @NonNull
  public final UserAvatarView avatarImage;

  public ViewChatNotificationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView cancelButton, @NonNull ChatMessageView content,
      @NonNull UserAvatarView avatarImage) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.content = content;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflated under [parent] for its layout params; added to it only when [attachToParent]. */
  @NonNull
  public static ViewChatNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the notification view as inflate's result; parent is used only to
    // produce matching LayoutParams.
    View root = inflater.inflate(R.layout.view_chat_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so a missing child throws with the view already placed in parent.
    return bind(root);
  }

  @NonNull
  public static ViewChatNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation leaves the root's layout_ attributes unapplied until a container sets
    // LayoutParams.
    return bind(inflater.inflate(R.layout.view_chat_notification, null, false));
  }

  @NonNull
  public static ViewChatNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.brilaro.students.R.id.content;
      ChatMessageView content = (ChatMessageView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Same ID the message layouts use for their avatar; here too it must hold a UserAvatarView
      // or the cast throws.
      id = com.brilaro.students.R.id.image;
      UserAvatarView avatarImage = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, once all three
      // children were found.
      return new ViewChatNotificationBinding((LinearLayoutCompat) rootView, cancelButton, content,
          avatarImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
