/*
 * Binds the item_playback layout: a FrameLayout root with one required name text view. bind
 * throws, naming that id, if the view is absent, and inflate builds the tree detached before
 * binding it.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPlaybackBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView name;

  public ItemPlaybackBinding(FrameLayout rootView, TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemPlaybackBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_playback, null, false));
  }

  /**
   * With a single lookup, the only id the error can ever name is R.id.name.
   */
  public static ItemPlaybackBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new ItemPlaybackBinding((FrameLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
