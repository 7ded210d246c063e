/*
 * Binds the fragment_whiteboard layout. It requires a tips view, a TouchableWebView and two
 * included layouts, whose own views are bound by WhiteboardControlsBinding and
 * WhiteaboardZoomControlsBinding. inflate creates the tree without a parent and defers to bind,
 * which checks each id in order and throws on the first one missing.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.TipView;
import com.brilaro.student.views.TouchableWebView;
import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentWhiteboardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TouchableWebView webView;

  /**
   * Nested binding built from the included whiteboardControls subtree rather than a single view.
   */
  public final WhiteboardControlsBinding whiteboardControls;

  /**
   * Nested binding for the included zoomControls subtree, produced by
   * WhiteaboardZoomControlsBinding.bind.
   */
  public final WhiteaboardZoomControlsBinding zoomControls;

  public FragmentWhiteboardBinding(ConstraintLayout rootView,
      TouchableWebView webView, WhiteboardControlsBinding whiteboardControls,
      WhiteaboardZoomControlsBinding zoomControls) {
    this.rootView = rootView;
    this.webView = webView;
    this.whiteboardControls = whiteboardControls;
    this.zoomControls = zoomControls;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The detached tree from a null parent must be attached by the caller through getRoot().
   */
  public static FragmentWhiteboardBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_whiteboard, null, false));
  }

  /**
   * tips must be present or bind throws, even though the returned binding has no field for it.
   * Each include is bound right after its own null check, so a missing zoomControls is reported
   * only after whiteboardControls has already been bound.
   */
  public static FragmentWhiteboardBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tips;
      TipView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.webView;
      TouchableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.whiteboardControls;
      View whiteboardControls = ViewBindings.findChildViewById(rootView, id);
      if (whiteboardControls == null) {
        break missingId;
      }
      WhiteboardControlsBinding binding_whiteboardControls = WhiteboardControlsBinding.bind(whiteboardControls);

      id = R.id.zoomControls;
      View zoomControls = ViewBindings.findChildViewById(rootView, id);
      if (zoomControls == null) {
        break missingId;
      }
      WhiteaboardZoomControlsBinding binding_zoomControls = WhiteaboardZoomControlsBinding.bind(zoomControls);

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentWhiteboardBinding((ConstraintLayout) rootView, webView,
          binding_whiteboardControls, binding_zoomControls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
