/*
 * Binds the dialog_volume layout, exposing its LinearLayout root and a single AppCompatSeekBar.
 * inflate creates a view tree with no parent, and bind finds the seek bar by id, throwing a
 * NullPointerException that names seekBar if the layout lacks it.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class DialogVolumeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  public DialogVolumeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatSeekBar seekBar) {
    this.rootView = rootView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_volume, null, false));
  }

  @NonNull
  public static DialogVolumeBinding bind(@NonNull View rootView) {
    // Each missing child stores its id and breaks out to the shared exception below.
    int id;
    missingId: {
      // The cast requires an AppCompatSeekBar or a subclass, so a plain SeekBar under this id
      // would raise ClassCastException instead of the NullPointerException below.
      AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView,
          R.id.seekBar);
      if (seekBar == null) {
        id = R.id.seekBar;
        break missingId;
      }

      // The root itself is cast, so the layout's outer element must be a LinearLayout.
      return new DialogVolumeBinding((LinearLayout) rootView, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
