/*
 * Gives typed access to the layout_progress_lobby layout, which holds two buttons, a progress text
 * and the root container. inflate creates the tree without a parent and passes it to bind. bind
 * checks cancelWaiting, progressText and retryWaiting in that order and throws naming the first
 * absent one. The container field is not a child but the root itself.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

public final class LayoutProgressLobbyBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button cancelWaiting;

  /**
   * Holds the same LinearLayoutCompat as rootView.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final Button retryWaiting;

  public LayoutProgressLobbyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button cancelWaiting, @NonNull LinearLayoutCompat container,
      @NonNull TextView progressText, @NonNull Button retryWaiting) {
    this.rootView = rootView;
    this.cancelWaiting = cancelWaiting;
    this.container = container;
    this.progressText = progressText;
    this.retryWaiting = retryWaiting;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_progress_lobby, null, false));
  }

  @NonNull
  public static LayoutProgressLobbyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancelWaiting;
      Button cancelWaiting = ViewBindings.findChildViewById(rootView, id);
      if (cancelWaiting == null) {
        break missingId;
      }

      // Taking container from the root needs no lookup, so nothing can be missing here. A root of
      // another type throws ClassCastException at this point, after cancelWaiting has been found.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.retryWaiting;
      Button retryWaiting = ViewBindings.findChildViewById(rootView, id);
      if (retryWaiting == null) {
        break missingId;
      }

      return new LayoutProgressLobbyBinding((LinearLayoutCompat) rootView, cancelWaiting, container,
          progressText, retryWaiting);
    }
    // Example: a layout with cancelWaiting but no progressText leaves id at R.id.progressText, so
    // the message names progressText and retryWaiting is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
