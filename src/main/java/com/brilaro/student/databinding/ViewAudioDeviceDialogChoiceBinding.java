/*
 * Binds view_audio_device_dialog_choice but exposes only its ConstraintLayout root. bind still
 * requires audio_device_text_view and selected to exist, checked in that order, and throws with
 * the first missing one's resource name.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

public final class ViewAudioDeviceDialogChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the root is stored, so callers must find the text view and the selected view through
   * getRoot() themselves.
   */
  public ViewAudioDeviceDialogChoiceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioDeviceDialogChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_audio_device_dialog_choice, null, false));
  }

  @NonNull
  public static ViewAudioDeviceDialogChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.audio_device_text_view;
      AppCompatTextView audioDeviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (audioDeviceTextView == null) {
        break missingId;
      }

      id = R.id.selected;
      AppCompatImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // Example: a layout with audio_device_text_view but no selected breaks with id
      // R.id.selected. With both present, only the root cast can still fail.
      return new ViewAudioDeviceDialogChoiceBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
