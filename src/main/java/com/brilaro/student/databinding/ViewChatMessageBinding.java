/*
 * Binds a received chat message row, whose root is a ChatMinWidthHolder, exposing its message
 * content, sender avatar and reactions views. Both inflate overloads feed bind. One resolves
 * layout parameters against a parent and may attach to it; the other inflates with no parent. bind
 * requires four child IDs, in order, and throws with the resource name of the first one missing.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.ChatMessageView;
import com.brilaro.student.views.ChatMinWidthHolder;
import com.brilaro.student.views.ChatReactionsView;
import com.brilaro.student.views.UserAvatarView;

import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

public final class ViewChatMessageBinding implements ViewBinding {
  @NonNull
  public final ChatMinWidthHolder rootView;

  @NonNull
  public final ChatMessageView content;

  @NonNull
  public final UserAvatarView avatarImage;

  @NonNull
  public final ChatReactionsView reactions;

  public ViewChatMessageBinding(@NonNull ChatMinWidthHolder rootView,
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
  public static ViewChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the row itself rather than parent,
    // which is what bind needs; attaching, if wanted, is done separately below.
    View root = inflater.inflate(com.brilaro.students.R.layout.view_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a lookup fails the exception is thrown with the row
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout_ attributes are dropped; whoever adds the row must
    // supply LayoutParams.
    return bind(inflater.inflate(com.brilaro.students.R.layout.view_chat_message, null, false));
  }

  @NonNull
  public static ViewChatMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      ChatMessageView content = (ChatMessageView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The avatar is found under the image ID, so the layout must declare a UserAvatarView there
      // or the cast throws.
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

      // The Space only has to exist: its absence makes bind throw, but no field keeps it.
      id = com.brilaro.students.R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new ViewChatMessageBinding((ChatMinWidthHolder) rootView, content, avatarImage,
          reactions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
