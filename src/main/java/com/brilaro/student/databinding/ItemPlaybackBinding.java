package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import binding.RootViewProvider;

import com.brilaro.students.R;

import viewlookup.ViewFinder;

/**
 * Holds the single name view of the item_playback layout.
 */
public final class ItemPlaybackBinding implements RootViewProvider {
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
   * rootView must be a FrameLayout containing the name id, or this throws.
   */
  public static ItemPlaybackBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewFinder.findChildView(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemPlaybackBinding((FrameLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
