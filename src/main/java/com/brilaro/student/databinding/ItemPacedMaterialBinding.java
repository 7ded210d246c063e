/*
 * Binds the item_paced_material layout: a LinearLayout root with a thumbnail, a completed image,
 * name and progress texts, a progress holder and a stop button. bind resolves six ids in a fixed
 * order. The first null ends the labeled block, and the id left in the variable goes into the
 * exception message. inflate builds the tree with no parent and passes it to bind.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPacedMaterialBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView completed;

  public final TextView materialName;

  public final TextView materialProgress;

  /**
   * A LinearLayout, separate from the materialProgress text it sits beside in the binding;
   * whatever is shown inside it is up to callers.
   */
  public final LinearLayout progressHolder;

  public final Button stop;

  public final ImageView thumbnail;

  /**
   * Assigns without checks; only bind guarantees that all six views are non-null.
   */
  public ItemPacedMaterialBinding(LinearLayout rootView, ImageView completed,
      TextView materialName, TextView materialProgress,
      LinearLayout progressHolder, Button stop, ImageView thumbnail) {
    this.rootView = rootView;
    this.completed = completed;
    this.materialName = materialName;
    this.materialProgress = materialProgress;
    this.progressHolder = progressHolder;
    this.stop = stop;
    this.thumbnail = thumbnail;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemPacedMaterialBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_paced_material, null, false));
  }

  /**
   * Example: if completed, materialName and materialProgress resolve but progressHolder does not,
   * id equals R.id.progressHolder at the break. stop and thumbnail are then never searched, and
   * the message ends in id/progressHolder.
   */
  public static ItemPacedMaterialBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.completed;
      ImageView completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.materialName;
      TextView materialName = ViewBindings.findChildViewById(rootView, id);
      if (materialName == null) {
        break missingId;
      }

      id = R.id.materialProgress;
      TextView materialProgress = ViewBindings.findChildViewById(rootView, id);
      if (materialProgress == null) {
        break missingId;
      }

      id = R.id.progressHolder;
      LinearLayout progressHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressHolder == null) {
        break missingId;
      }

      id = R.id.stop;
      Button stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPacedMaterialBinding((LinearLayout) rootView, completed, materialName,
          materialProgress, progressHolder, stop, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
