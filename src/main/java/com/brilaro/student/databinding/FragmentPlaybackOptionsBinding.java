/*
 * Binds the fragment_playback_options layout, a ConstraintLayout root holding a RecyclerView and a
 * title TextView. inflate creates the layout with no parent and passes it to bind. bind looks up
 * recycler and then title, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPlaybackOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * The title comes first in the parameter list, ahead of rootView, so direct callers must follow
   * this parameter order, not the order of the fields.
   */
  public FragmentPlaybackOptionsBinding(@NonNull TextView title,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated unattached, so the caller must add getRoot() to a parent.
    return bind(inflater.inflate(R.layout.fragment_playback_options, null, false));
  }

  @NonNull
  public static FragmentPlaybackOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This is the same R class imported above, written out in full, so the ID constant is the
      // same one.
      id = com.brilaro.students.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another class fails with ClassCastException,
      // not the missing-ID message.
      return new FragmentPlaybackOptionsBinding(title, (ConstraintLayout) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
