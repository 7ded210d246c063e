/*
 * Binds a chat audience list row, rooted in a ConstraintLayout, to typed fields for its unread
 * badge, icon, subtitle and title. inflate builds the row with no parent and hands it to bind.
 * bind walks five IDs in a fixed order and stops at the first one that is absent. It then throws
 * an exception naming that resource, so a layout out of step with this class fails at bind time
 * rather than later.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewChatAudienceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chatUnreadBadge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ViewChatAudienceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chatUnreadBadge, @NonNull ImageView icon,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.chatUnreadBadge = chatUnreadBadge;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatAudienceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from the XML are not turned into
    // LayoutParams, so whatever adds this row later supplies them.
    return bind(inflater.inflate(R.layout.view_chat_audience_item, null, false));
  }

  @NonNull
  public static ViewChatAudienceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatUnreadBadge;
      AppCompatTextView chatUnreadBadge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatUnreadBadge == null) {
        break missingId;
      }

      id = com.brilaro.students.R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // roleTag is only checked for presence: a layout lacking it makes bind throw, yet the
      // binding keeps no field for it.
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here even though every child was found.
      return new ViewChatAudienceItemBinding((ConstraintLayout) rootView, chatUnreadBadge, icon,
          subtitle, title);
    }
    // id still names the last lookup tried. For example, if subtitle is missing, the message ends
    // in ":id/subtitle" and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
