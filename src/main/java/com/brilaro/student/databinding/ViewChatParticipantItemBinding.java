/*
 * Binds a chat participant list row, rooted in a ConstraintLayout, to its unread badge, avatar,
 * role tag, subtitle and title. A caller inflates it against a parent, with optional attachment,
 * or without one. The new view then goes through bind, which resolves five IDs in order. bind
 * throws naming the first one missing, so each field of a returned binding refers to a view found
 * in the row.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.UserAvatarView;
import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewChatParticipantItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chatUnreadBadge;

  /**
   * Found under the icon ID. This layout must therefore declare a UserAvatarView there, while the
   * audience row binds the same ID as a plain ImageView.
   */
  @NonNull
  public final UserAvatarView avatarIcon;

  /**
   * Kept as a field here, unlike the audience row binding, which only checks that this ID exists.
   */
  @NonNull
  public final TextView roleTag;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ViewChatParticipantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chatUnreadBadge, @NonNull UserAvatarView avatarIcon,
      @NonNull TextView roleTag, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.chatUnreadBadge = chatUnreadBadge;
    this.avatarIcon = avatarIcon;
    this.roleTag = roleTag;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflated for [parent]'s layout parameters; attached to it only when asked. */
  @NonNull
  public static ViewChatParticipantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the row itself and builds its LayoutParams as
    // the parent's type from the XML layout_ attributes.
    View root = inflater.inflate(R.layout.view_chat_participant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a lookup failure throws with the row already in parent.
    return bind(root);
  }

  @NonNull
  public static ViewChatParticipantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the XML layout_ attributes are not applied; the list or container that adds
    // the row supplies LayoutParams.
    return bind(inflater.inflate(R.layout.view_chat_participant_item, null, false));
  }

  @NonNull
  public static ViewChatParticipantItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. For example, if roleTag is absent, the loop of checks stops
    // there and the message ends in ":id/roleTag", while subtitle and title are never looked up.
    int id;
    missingId: {
      id = R.id.chatUnreadBadge;
      AppCompatTextView chatUnreadBadge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatUnreadBadge == null) {
        break missingId;
      }

      id = com.brilaro.students.R.id.icon;
      UserAvatarView avatarIcon = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.roleTag;
      TextView roleTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roleTag == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.brilaro.students.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups and throws ClassCastException
      // for any other root type.
      return new ViewChatParticipantItemBinding((ConstraintLayout) rootView, chatUnreadBadge,
          avatarIcon, roleTag, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
