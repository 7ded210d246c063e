/*
 * Binds sticky_note_dialog, whose root is a KeyboardHideLinearLayout holding cancel and save
 * buttons, five colour image views and a text input. inflate builds the tree with no parent and
 * passes it to bind. bind resolves the eight children in the order cancel, color1 to color5,
 * input, save, and throws with the resource name of the first one absent. Only after all eight are
 * found is the root cast and the binding built.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaro.student.views.KeyboardHideLinearLayout;
import com.brilaro.students.R;
import com.google.android.material.button.MaterialButton;

public final class StickyNoteDialogBinding implements ViewBinding {
  @NonNull
  public final KeyboardHideLinearLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  /**
   * color1 through color5 are separate fields, each bound from the id of the same name. No array
   * groups them, so code choosing among them must address each field.
   */
  @NonNull
  public final ImageView color1;

  @NonNull
  public final ImageView color2;

  @NonNull
  public final ImageView color3;

  @NonNull
  public final ImageView color4;

  @NonNull
  public final ImageView color5;

  @NonNull
  public final EditText input;

  @NonNull
  public final MaterialButton save;

  /**
   * Takes nine arguments, root first and then the rest in field order, and stores them all without
   * checks.
   */
  public StickyNoteDialogBinding(@NonNull KeyboardHideLinearLayout rootView,
      @NonNull MaterialButton cancel, @NonNull ImageView color1, @NonNull ImageView color2,
      @NonNull ImageView color3, @NonNull ImageView color4, @NonNull ImageView color5,
      @NonNull EditText input, @NonNull MaterialButton save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.input = input;
    this.save = save;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the returned root is not attached anywhere.
   */
  @NonNull
  public static StickyNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.sticky_note_dialog, null, false));
  }

  @NonNull
  public static StickyNoteDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.color1;
      ImageView color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color2;
      ImageView color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      ImageView color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color4;
      ImageView color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      // Example: if color5 is absent while color1 to color4 exist, id is R.id.color5 at the break,
      // so the message names color5 and input and save are never searched.
      id = R.id.color5;
      ImageView color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // A root that is not a KeyboardHideLinearLayout throws ClassCastException here, after all
      // eight lookups succeed.
      return new StickyNoteDialogBinding((KeyboardHideLinearLayout) rootView, cancel, color1, color2,
          color3, color4, color5, input, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
