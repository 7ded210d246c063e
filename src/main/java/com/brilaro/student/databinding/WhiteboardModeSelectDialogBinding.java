/*
 * Wraps the mode selection dialog layout: a LinearLayout root and one inner LinearLayout with id
 * content. inflate creates the layout detached and passes the root to bind. bind returns a binding
 * when content is found and otherwise throws a NullPointerException carrying the resource name of
 * content.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

public final class WhiteboardModeSelectDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout content;

  public WhiteboardModeSelectDialogBinding(LinearLayout rootView,
      LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static WhiteboardModeSelectDialogBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(com.brilaro.students.R.layout.whiteboard_mode_select_dialog, null, false));
  }

  public static WhiteboardModeSelectDialogBinding bind(View rootView) {
    // Leaves the block with the id of the missing child view.
    int id;
    missingId: {
      // The id is assigned inside the call, so it is already set when the block is left on the
      // null path.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id = R.id.content);
      if (content == null) {
        break missingId;
      }

      return new WhiteboardModeSelectDialogBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
