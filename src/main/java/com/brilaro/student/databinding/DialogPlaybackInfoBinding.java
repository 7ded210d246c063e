/*
 * Binds the dialog_playback_info layout under a ConstraintLayout root, exposing the copyLink and
 * resetLink buttons and the guestsEnabled, inviteOnly and publicRoom LinearLayouts as final
 * fields. inflate creates the view tree with no parent and passes it to bind. bind searches for
 * eight ids in turn and aborts at the first absent one with a NullPointerException naming it. A
 * binding is built only once all eight lookups succeed.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPlaybackInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button copyLink;

  @NonNull
  public final LinearLayout guestsEnabled;

  @NonNull
  public final LinearLayout inviteOnly;

  @NonNull
  public final LinearLayout publicRoom;

  @NonNull
  public final Button resetLink;

  public DialogPlaybackInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button copyLink, @NonNull LinearLayout guestsEnabled,
      @NonNull LinearLayout inviteOnly, @NonNull LinearLayout publicRoom,
      @NonNull Button resetLink) {
    this.rootView = rootView;
    this.copyLink = copyLink;
    this.guestsEnabled = guestsEnabled;
    this.inviteOnly = inviteOnly;
    this.publicRoom = publicRoom;
    this.resetLink = resetLink;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaybackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent with attachToRoot false yields a detached root, so layout_ attributes
    // on the root element are not resolved here.
    return bind(inflater.inflate(R.layout.dialog_playback_info, null, false));
  }

  @NonNull
  public static DialogPlaybackInfoBinding bind(@NonNull View rootView) {
    // Each missing child stores its id and breaks out to the shared exception below.
    int id;
    missingId: {
      // The check order is copyLink, guestsEnabled, hostHeader, inviteOnly, publicRoom,
      // ratingHolder, resetLink, title, and only the first missing id in that order reaches the
      // message.
      Button copyLink = (Button) ViewBindings.findChildViewById(rootView, R.id.copyLink);
      if (copyLink == null) {
        id = R.id.copyLink;
        break missingId;
      }

      LinearLayout guestsEnabled = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.guestsEnabled);
      if (guestsEnabled == null) {
        id = R.id.guestsEnabled;
        break missingId;
      }

      LinearLayout hostHeader = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.hostHeader);
      if (hostHeader == null) {
        id = R.id.hostHeader;
        break missingId;
      }

      LinearLayout inviteOnly = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.inviteOnly);
      if (inviteOnly == null) {
        id = R.id.inviteOnly;
        break missingId;
      }

      LinearLayout publicRoom = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.publicRoom);
      if (publicRoom == null) {
        id = R.id.publicRoom;
        break missingId;
      }

      LinearLayout ratingHolder = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.ratingHolder);
      if (ratingHolder == null) {
        id = R.id.ratingHolder;
        break missingId;
      }

      Button resetLink = (Button) ViewBindings.findChildViewById(rootView, R.id.resetLink);
      if (resetLink == null) {
        id = R.id.resetLink;
        break missingId;
      }

      // The qualified name points to the same R class as the import, so this is the usual title
      // id.
      TextView title = (TextView) ViewBindings.findChildViewById(rootView,
          com.brilaro.students.R.id.title);
      if (title == null) {
        id = com.brilaro.students.R.id.title;
        break missingId;
      }

      // The root is cast, not searched, so the layout's outer element must be a ConstraintLayout
      // or a subclass.
      return new DialogPlaybackInfoBinding((ConstraintLayout) rootView, copyLink, guestsEnabled,
          inviteOnly, publicRoom, resetLink);
    }
    // Example: with ratingHolder and resetLink both absent, id holds ratingHolder when the block
    // exits, so the message ends in id/ratingHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
