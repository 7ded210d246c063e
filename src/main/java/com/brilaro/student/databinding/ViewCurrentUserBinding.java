/*
 * Binds the current user's call tile, rooted in a MaterialCardView, to its controls view and video
 * holder. inflate builds the tile with no parent and hands it to bind. bind looks up userControls
 * and then user_video_holder_view, and throws naming whichever is missing first.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.ui.view.VideoHolderView;
import com.brilaro.student.views.CurrentUserControlsView;
import com.brilaro.students.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class ViewCurrentUserBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final CurrentUserControlsView userControls;

  /**
   * Found under the user_video_holder_view ID, which differs in form from this field's name.
   */
  @NonNull
  public final VideoHolderView userVideoHolder;

  public ViewCurrentUserBinding(@NonNull MaterialCardView rootView,
      @NonNull CurrentUserControlsView userControls, @NonNull VideoHolderView userVideoHolder) {
    this.rootView = rootView;
    this.userControls = userControls;
    this.userVideoHolder = userVideoHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCurrentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: the card's XML layout_ attributes are not applied until a container
    // sets LayoutParams.
    return bind(inflater.inflate(R.layout.view_current_user, null, false));
  }

  @NonNull
  public static ViewCurrentUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.userControls;
      CurrentUserControlsView userControls = (CurrentUserControlsView) ViewBindings.findChildViewById(rootView, id);
      if (userControls == null) {
        break missingId;
      }

      // This cast runs between the two lookups. A root that is not a MaterialCardView therefore
      // throws ClassCastException before user_video_holder_view is checked, even if that child is
      // missing.
      MaterialCardView view = (MaterialCardView) rootView;

      id = R.id.user_video_holder_view;
      VideoHolderView userVideoHolder = (VideoHolderView) ViewBindings.findChildViewById(rootView, id);
      if (userVideoHolder == null) {
        break missingId;
      }

      // Reached only after the cast and both lookups succeeded; view is the same object as
      // rootView.
      return new ViewCurrentUserBinding(view, userControls, userVideoHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
