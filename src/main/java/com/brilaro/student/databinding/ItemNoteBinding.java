/*
 * Binds the item_note layout: a ConstraintLayout root holding content and label text views and a
 * delete image. bind looks the three up in that order and throws with the resource name of the
 * first one missing. inflate creates a parentless tree and delegates to bind.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

public final class ItemNoteBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView content;

  public final ImageView delete;

  public final TextView label;

  public ItemNoteBinding(ConstraintLayout rootView, TextView content,
      ImageView delete, TextView label) {
    this.rootView = rootView;
    this.content = content;
    this.delete = delete;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemNoteBinding inflate(LayoutInflater inflater) {
    // The fully qualified R is the same class as the imported R, so this is the item_note layout
    // id either way.
    return bind(inflater.inflate(com.brilaro.students.R.layout.item_note, null, false));
  }

  public static ItemNoteBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Qualified and short R forms resolve to the same ids here, so mixing them does not change
      // the lookup.
      id = com.brilaro.students.R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = com.brilaro.students.R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new ItemNoteBinding((ConstraintLayout) rootView, content, delete, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
