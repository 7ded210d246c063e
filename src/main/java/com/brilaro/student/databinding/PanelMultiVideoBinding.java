/*
 * Binds panel_multi_video, a ConstraintLayout holding a SixGridLayout and a TipView. Either
 * inflate overload hands the new tree to bind, which requires grid_layout and then tips, and
 * throws naming whichever is first absent.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaro.student.views.SixGridLayout;
import com.brilaro.student.views.TipView;
import com.brilaro.students.R;

public final class PanelMultiVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SixGridLayout gridLayout;

  @NonNull
  public final TipView tips;

  public PanelMultiVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SixGridLayout gridLayout, @NonNull TipView tips) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.tips = tips;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelMultiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.panel_multi_video, null, false));
  }

  /**
   * The parent supplies layout parameters for the root even when the root is not attached, because
   * inflate is always called with attach false, and attaching is done afterwards by addView. With
   * attachToParent true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static PanelMultiVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_multi_video, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if a child is missing, bind throws after the root has already
      // been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelMultiVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.grid_layout;
      SixGridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      TipView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after both lookups pass.
      return new PanelMultiVideoBinding((ConstraintLayout) rootView, gridLayout, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
