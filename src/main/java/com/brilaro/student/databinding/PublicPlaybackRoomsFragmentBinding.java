/*
 * Binds public_playback_rooms_fragment, a FrameLayout with a close icon, a RecyclerView and a
 * title. bind looks up close, recycler and title in that order and throws naming the first absent
 * one. frame is not looked up but taken from the root.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

public final class PublicPlaybackRoomsFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * Parameter order is close, recycler, frame, title, unlike the field order, so callers of this
   * constructor must match it.
   */
  public PublicPlaybackRoomsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView close, @NonNull RecyclerView recycler, @NonNull FrameLayout frame,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.frame = frame;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicPlaybackRoomsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.public_playback_rooms_fragment, null, false));
  }

  @NonNull
  public static PublicPlaybackRoomsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Casting here means a root of the wrong type throws ClassCastException after close and
      // recycler are found but before title is checked.
      FrameLayout frame = (FrameLayout) rootView;

      // Fully qualified, but it refers to the same R as the imported one.
      id = com.brilaro.students.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and frame receive the same FrameLayout.
      return new PublicPlaybackRoomsFragmentBinding((FrameLayout) rootView, close, recycler, frame,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
