/*
 * Binds item_playback_info: a FrameLayout root with an avatar view and class name and owner name
 * texts. bind checks avatar, class_name, ownerName and tag in that order and throws on the first
 * one missing. inflate produces a detached tree and hands it to bind.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.UserAvatarView;
import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPlaybackInfoBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * A UserAvatarView; bind requires the view with this id to be of that type when it is assigned.
   */
  public final UserAvatarView avatar;

  public final AppCompatTextView className;

  public final AppCompatTextView ownerName;

  /**
   * Keeps only three children. The tag view that bind also checks has no field here.
   */
  public ItemPlaybackInfoBinding(FrameLayout rootView, UserAvatarView avatar,
      AppCompatTextView className, AppCompatTextView ownerName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.className = className;
    this.ownerName = ownerName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemPlaybackInfoBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_playback_info, null, false));
  }

  public static ItemPlaybackInfoBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.avatar;
      UserAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.class_name;
      AppCompatTextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.ownerName;
      AppCompatTextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      // tag must exist and be assignable to AppCompatTextView, or bind throws, yet the returned
      // binding does not keep it.
      id = R.id.tag;
      AppCompatTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all four
      // lookups.
      return new ItemPlaybackInfoBinding((FrameLayout) rootView, avatar, className, ownerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
