/*
 * Wraps the whiteboard toolbar layout: a LinearLayout root with three ImageViews (currentColor,
 * drawing, figure) and twelve FrameLayout mode buttons, all exposed as final fields. inflate
 * creates the layout without a parent and passes its root to bind. bind looks up all fifteen
 * children one by one in a fixed order and stops at the first one that is absent. It builds the
 * binding only when every lookup succeeded, so a returned binding never holds a null view.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class WhiteboardControlsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView currentColor;

  public final ImageView drawing;

  public final ImageView figure;

  public final FrameLayout modeColor;

  public final FrameLayout modeDelete;

  public final FrameLayout modeDownload;

  public final FrameLayout modeDrawing;

  public final FrameLayout modeEdit;

  public final FrameLayout modeFigure;

  public final FrameLayout modeHighlight;

  public final FrameLayout modeNote;

  public final FrameLayout modePan;

  public final FrameLayout modeSelection;

  public final FrameLayout modeText;

  public final FrameLayout modeUndo;

  /**
   * Parameters are positional and twelve of them share the type FrameLayout, so swapping two mode
   * arguments still compiles and silently wires the wrong view to a field; keep this order in step
   * with the call at the end of bind.
   */
  public WhiteboardControlsBinding(LinearLayout rootView,
      ImageView currentColor, ImageView drawing, ImageView figure,
      FrameLayout modeColor, FrameLayout modeDelete,
      FrameLayout modeDownload, FrameLayout modeDrawing,
      FrameLayout modeEdit, FrameLayout modeFigure,
      FrameLayout modeHighlight, FrameLayout modeNote,
      FrameLayout modePan, FrameLayout modeSelection,
      FrameLayout modeText, FrameLayout modeUndo) {
    this.rootView = rootView;
    this.currentColor = currentColor;
    this.drawing = drawing;
    this.figure = figure;
    this.modeColor = modeColor;
    this.modeDelete = modeDelete;
    this.modeDownload = modeDownload;
    this.modeDrawing = modeDrawing;
    this.modeEdit = modeEdit;
    this.modeFigure = modeFigure;
    this.modeHighlight = modeHighlight;
    this.modeNote = modeNote;
    this.modePan = modePan;
    this.modeSelection = modeSelection;
    this.modeText = modeText;
    this.modeUndo = modeUndo;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static WhiteboardControlsBinding inflate(LayoutInflater inflater) {
    // The root is created detached, with no parent, so the caller must attach getRoot() to a
    // container.
    return bind(inflater.inflate(R.layout.whiteboard_controls, null, false));
  }

  /**
   * Each lookup writes its id into id before searching, so when control leaves the block, id names
   * the missing view. When several views are missing, only the first in this order (currentColor
   * first, modeUndo last) is reported.
   */
  public static WhiteboardControlsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // ViewBindings.findChildViewById searches below rootView; if rootView is not a ViewGroup
    // nothing is found, and the very first check already fails with currentColor.
    missingId: {
      id = R.id.currentColor;
      ImageView currentColor = ViewBindings.findChildViewById(rootView, id);
      if (currentColor == null) {
        break missingId;
      }

      id = R.id.drawing;
      ImageView drawing = ViewBindings.findChildViewById(rootView, id);
      if (drawing == null) {
        break missingId;
      }

      id = R.id.figure;
      ImageView figure = ViewBindings.findChildViewById(rootView, id);
      if (figure == null) {
        break missingId;
      }

      id = R.id.modeColor;
      FrameLayout modeColor = ViewBindings.findChildViewById(rootView, id);
      if (modeColor == null) {
        break missingId;
      }

      id = R.id.modeDelete;
      FrameLayout modeDelete = ViewBindings.findChildViewById(rootView, id);
      if (modeDelete == null) {
        break missingId;
      }

      id = R.id.modeDownload;
      FrameLayout modeDownload = ViewBindings.findChildViewById(rootView, id);
      if (modeDownload == null) {
        break missingId;
      }

      id = R.id.modeDrawing;
      FrameLayout modeDrawing = ViewBindings.findChildViewById(rootView, id);
      if (modeDrawing == null) {
        break missingId;
      }

      id = R.id.modeEdit;
      FrameLayout modeEdit = ViewBindings.findChildViewById(rootView, id);
      if (modeEdit == null) {
        break missingId;
      }

      id = R.id.modeFigure;
      FrameLayout modeFigure = ViewBindings.findChildViewById(rootView, id);
      if (modeFigure == null) {
        break missingId;
      }

      id = R.id.modeHighlight;
      FrameLayout modeHighlight = ViewBindings.findChildViewById(rootView, id);
      if (modeHighlight == null) {
        break missingId;
      }

      id = R.id.modeNote;
      FrameLayout modeNote = ViewBindings.findChildViewById(rootView, id);
      if (modeNote == null) {
        break missingId;
      }

      id = R.id.modePan;
      FrameLayout modePan = ViewBindings.findChildViewById(rootView, id);
      if (modePan == null) {
        break missingId;
      }

      id = R.id.modeSelection;
      FrameLayout modeSelection = ViewBindings.findChildViewById(rootView, id);
      if (modeSelection == null) {
        break missingId;
      }

      id = R.id.modeText;
      FrameLayout modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      id = R.id.modeUndo;
      FrameLayout modeUndo = ViewBindings.findChildViewById(rootView, id);
      if (modeUndo == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new WhiteboardControlsBinding((LinearLayout) rootView, currentColor, drawing, figure,
          modeColor, modeDelete, modeDownload, modeDrawing, modeEdit, modeFigure, modeHighlight,
          modeNote, modePan, modeSelection, modeText, modeUndo);
    }
    // getResourceName turns the int id into its resource name for the message; for example, a
    // missing modeNote yields a message ending in id/modeNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
