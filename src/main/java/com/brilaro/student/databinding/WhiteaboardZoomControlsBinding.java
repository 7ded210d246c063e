/*
 * Wraps the zoom-controls layout, a LinearLayout root holding the views with ids minus, pagesValue
 * and plus, so callers reach them as typed fields. inflate builds the layout with no parent and
 * hands its root to bind. bind looks up the three children in that order and either returns a
 * filled binding or throws. The three getters return the same objects as the public fields.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class WhiteaboardZoomControlsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView minus;

  public final TextView pagesValue;

  public final ImageView plus;

  /**
   * Stores the views as given with no checks; only bind guarantees that none of them is null.
   */
  public WhiteaboardZoomControlsBinding(LinearLayout rootView,
      ImageView minus, TextView pagesValue, ImageView plus) {
    this.rootView = rootView;
    this.minus = minus;
    this.pagesValue = pagesValue;
    this.plus = plus;
  }

  /** The zoom label (a tap resets the zoom), the plus and the minus button under the whiteboard's names. */
  public TextView getZoomIn() { return pagesValue; }
  public ImageView getZoomOut() { return plus; }
  public ImageView getDrawingHide() { return minus; }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static WhiteaboardZoomControlsBinding inflate(LayoutInflater inflater) {
    // With a null parent and false the view is attached nowhere, so the caller must add getRoot()
    // to a container itself.
    return bind(inflater.inflate(R.layout.whiteaboard_zoom_controls, null, false));
  }

  public static WhiteaboardZoomControlsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.minus;
      ImageView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.pagesValue;
      TextView pagesValue = ViewBindings.findChildViewById(rootView, id);
      if (pagesValue == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even after all three
      // children were found.
      return new WhiteaboardZoomControlsBinding((LinearLayout) rootView, minus, pagesValue, plus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
