/*
 * Wraps a single mode item layout whose FrameLayout root holds an ImageView with id image and a
 * FrameLayout with id wrapper. inflate builds it without a parent and passes the root to bind.
 * bind looks up image and then wrapper and returns a binding only if both exist; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

public final class WhiteboardModeItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView image;

  public final FrameLayout wrapper;

  public WhiteboardModeItemBinding(FrameLayout rootView, ImageView image,
      FrameLayout wrapper) {
    this.rootView = rootView;
    this.image = image;
    this.wrapper = wrapper;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static WhiteboardModeItemBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(com.brilaro.students.R.layout.whiteboard_mode_item, null, false));
  }

  public static WhiteboardModeItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.brilaro.students.R.id.wrapper;
      FrameLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // rootView itself is cast to FrameLayout here; it is a different view from wrapper, which is
      // a child found by id.
      return new WhiteboardModeItemBinding((FrameLayout) rootView, image, wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
