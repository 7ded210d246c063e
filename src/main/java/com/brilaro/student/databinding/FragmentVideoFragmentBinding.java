/*
 * Binds the fragment_video_fragment layout. bind looks up fifteen required views under the root in
 * a fixed order and hands the included whiteboardControls subtree to
 * WhiteboardControlsBinding.bind. It then passes everything, with the root cast to
 * ConstraintLayout, into the constructor. inflate builds the layout with no parent and calls bind,
 * so both entry points go through the same checks. Callers read the public final fields afterwards
 * and use getRoot to place the tree in a container, because no view is looked up again after bind
 * returns.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.ui.view.PollView;
import com.brilaro.student.ui.view.VideoHolderView;
import com.brilaro.student.views.TipView;
import com.brilaro.student.views.TouchableWebView;
import com.brilaro.students.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

/**
 * Each field holds a view found once by bind. bind returns an instance only when every lookup
 * succeeded, so none of these fields is null on an instance built that way.
 */
public final class FragmentVideoFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. bind requires it to be a
   * ConstraintLayout, or the cast in bind throws ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final RecyclerView bottomResult;

  public final PollView pollView;

  public final TipView screenAnnotation;

  public final TipView screenPoll;

  public final TipView screenTips;

  public final MaterialCardView videoCardHolder;

  public final Button videoOffActions;

  public final ImageView videoOffIcon;

  public final AppCompatTextView videoOffLabel;

  public final LinearLayout videoOffScreen;

  public final TextView videoOffText;

  public final VideoHolderView videoView;

  public final TouchableWebView whiteboard;

  public final ImageView whiteboardBackground;

  /**
   * A nested binding rather than a view: the views inside the included layout are resolved by
   * WhiteboardControlsBinding.bind on that subtree.
   */
  public final WhiteboardControlsBinding whiteboardControls;

  /**
   * Stores the references exactly as given and checks none of them, so only bind guarantees they
   * are non-null.
   */
  public FragmentVideoFragmentBinding(ConstraintLayout rootView,
      RecyclerView bottomResult, PollView pollView,
      TipView screenAnnotation, TipView screenPoll, TipView screenTips,
      MaterialCardView videoCardHolder, Button videoOffActions,
      ImageView videoOffIcon, AppCompatTextView videoOffLabel,
      LinearLayout videoOffScreen, TextView videoOffText,
      VideoHolderView videoView, TouchableWebView whiteboard,
      ImageView whiteboardBackground, WhiteboardControlsBinding whiteboardControls) {
    this.rootView = rootView;
    this.bottomResult = bottomResult;
    this.pollView = pollView;
    this.screenAnnotation = screenAnnotation;
    this.screenPoll = screenPoll;
    this.screenTips = screenTips;
    this.videoCardHolder = videoCardHolder;
    this.videoOffActions = videoOffActions;
    this.videoOffIcon = videoOffIcon;
    this.videoOffLabel = videoOffLabel;
    this.videoOffScreen = videoOffScreen;
    this.videoOffText = videoOffText;
    this.videoView = videoView;
    this.whiteboard = whiteboard;
    this.whiteboardBackground = whiteboardBackground;
    this.whiteboardControls = whiteboardControls;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the tree comes back detached and root
   * layout_ attributes that need a parent are not applied. The caller must add getRoot() to a
   * container itself.
   */
  public static FragmentVideoFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_video_fragment, null, false));
  }

  /**
   * Fails fast on the first absent view in lookup order. Example: if bottom_result is found but
   * poll_view is not, id still equals R.id.poll_view when the block exits. The exception then
   * carries that id's resource name, ending in id/poll_view, and the thirteen later lookups never
   * run.
   */
  public static FragmentVideoFragmentBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each successful lookup falls through to the next one. Only a break reaches the code after
    // this block, so a run with every view present ends at the return inside it.
    missingId: {
      id = R.id.bottom_result;
      RecyclerView bottomResult = ViewBindings.findChildViewById(rootView, id);
      if (bottomResult == null) {
        break missingId;
      }

      id = R.id.poll_view;
      PollView pollView = ViewBindings.findChildViewById(rootView, id);
      if (pollView == null) {
        break missingId;
      }

      id = R.id.screenAnnotation;
      TipView screenAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (screenAnnotation == null) {
        break missingId;
      }

      id = R.id.screenPoll;
      TipView screenPoll = ViewBindings.findChildViewById(rootView, id);
      if (screenPoll == null) {
        break missingId;
      }

      id = R.id.screenTips;
      TipView screenTips = ViewBindings.findChildViewById(rootView, id);
      if (screenTips == null) {
        break missingId;
      }

      id = R.id.videoCardHolder;
      MaterialCardView videoCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (videoCardHolder == null) {
        break missingId;
      }

      id = R.id.videoOffActions;
      Button videoOffActions = ViewBindings.findChildViewById(rootView, id);
      if (videoOffActions == null) {
        break missingId;
      }

      id = R.id.videoOffIcon;
      ImageView videoOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoOffIcon == null) {
        break missingId;
      }

      id = R.id.videoOffLabel;
      AppCompatTextView videoOffLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoOffLabel == null) {
        break missingId;
      }

      id = R.id.videoOffScreen;
      LinearLayout videoOffScreen = ViewBindings.findChildViewById(rootView, id);
      if (videoOffScreen == null) {
        break missingId;
      }

      id = R.id.videoOffText;
      TextView videoOffText = ViewBindings.findChildViewById(rootView, id);
      if (videoOffText == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoHolderView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.whiteboard;
      TouchableWebView whiteboard = ViewBindings.findChildViewById(rootView, id);
      if (whiteboard == null) {
        break missingId;
      }

      id = R.id.whiteboardBackground;
      ImageView whiteboardBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteboardBackground == null) {
        break missingId;
      }

      id = R.id.whiteboardControls;
      // Looked up as a plain View because it is the root of an included layout whose own children
      // are bound separately.
      View whiteboardControls = ViewBindings.findChildViewById(rootView, id);
      if (whiteboardControls == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. Checking the
      // views inside the include is left to WhiteboardControlsBinding.bind.
      WhiteboardControlsBinding binding_whiteboardControls = WhiteboardControlsBinding.bind(whiteboardControls);

      // The cast is checked only at run time: a root of another type throws ClassCastException
      // here, after every lookup has already passed.
      return new FragmentVideoFragmentBinding((ConstraintLayout) rootView, bottomResult, pollView,
          screenAnnotation, screenPoll, screenTips, videoCardHolder, videoOffActions, videoOffIcon,
          videoOffLabel, videoOffScreen, videoOffText, videoView, whiteboard, whiteboardBackground,
          binding_whiteboardControls);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though nothing was dereferenced, so code that catches
    // failures of bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
