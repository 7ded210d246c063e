/*
 * Binds the layout for composing a new Q&A post, whose root is a KeyboardHideConstraintLayout, to
 * typed view references. inflate creates the tree from R.layout.fragment_qa_post and passes it to
 * bind. bind checks each required id in turn and stops at the first absent one with a
 * NullPointerException naming it. Otherwise it builds the binding from a subset of the found
 * views. Apart from the root type and the ids checked, the control flow matches FragmentQaBinding.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.KeyboardHideConstraintLayout;
import com.brilaro.students.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentQaPostBinding implements ViewBinding {
  @NonNull
  public final KeyboardHideConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextInputEditText detailsEdit;

  @NonNull
  public final Space endSafeGuideLine;

  @NonNull
  public final Button post;

  @NonNull
  public final Button postAnonymous;

  @NonNull
  public final Space startSafeGuideLine;

  @NonNull
  public final TextInputEditText subjectEdit;

  /**
   * Stores the arguments without any checks; only bind verifies that the views exist.
   */
  public FragmentQaPostBinding(@NonNull KeyboardHideConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull Button cancel,
      @NonNull TextInputEditText detailsEdit, @NonNull Space endSafeGuideLine,
      @NonNull Button post, @NonNull Button postAnonymous, @NonNull Space startSafeGuideLine,
      @NonNull TextInputEditText subjectEdit) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancel = cancel;
    this.detailsEdit = detailsEdit;
    this.endSafeGuideLine = endSafeGuideLine;
    this.post = post;
    this.postAnonymous = postAnonymous;
    this.startSafeGuideLine = startSafeGuideLine;
    this.subjectEdit = subjectEdit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQaPostBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent with attachToRoot false leaves the root detached, with its XML layout
    // parameters unresolved, until the caller adds it to a hierarchy.
    return bind(inflater.inflate(R.layout.fragment_qa_post, null, false));
  }

  @NonNull
  public static FragmentQaPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null result breaks out of this block with id left at the failing id, skipping the return.
    // Order matters for the message: if detailsEdit and subjectEdit are both missing, detailsEdit
    // is checked first and is the one reported.
    missingId: {
      id = R.id.back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Several ids checked here, such as this one, controls, detailsInput, detailsLabel, recycler
      // and subjectLabel, have no constructor argument. They must still be present in the layout,
      // or bind throws.
      id = R.id.bottom_safe_guide_line;
      Space bottomSafeGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSafeGuideLine == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.detailsEdit;
      TextInputEditText detailsEdit = ViewBindings.findChildViewById(rootView, id);
      if (detailsEdit == null) {
        break missingId;
      }

      id = R.id.detailsInput;
      TextInputLayout detailsInput = ViewBindings.findChildViewById(rootView, id);
      if (detailsInput == null) {
        break missingId;
      }

      id = R.id.detailsLabel;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = R.id.end_padding_guide_line;
      Space endPaddingGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endPaddingGuideLine == null) {
        break missingId;
      }

      id = R.id.end_safe_barrier;
      Barrier endSafeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endSafeBarrier == null) {
        break missingId;
      }

      id = R.id.end_safe_guide_line;
      Space endSafeGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endSafeGuideLine == null) {
        break missingId;
      }

      id = R.id.post;
      Button post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.postAnonymous;
      Button postAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (postAnonymous == null) {
        break missingId;
      }

      id = R.id.reactionsOverlay;
      View reactionsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (reactionsOverlay == null) {
        break missingId;
      }

      // The found view is cast to ConstraintLayout at this assignment, so a view of another class
      // under this id throws ClassCastException instead of taking the missing-view path.
      id = R.id.recycler;
      ConstraintLayout recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.start_padding_guide_line;
      Space startPaddingGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startPaddingGuideLine == null) {
        break missingId;
      }

      id = R.id.start_safe_barrier;
      Barrier startSafeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startSafeBarrier == null) {
        break missingId;
      }

      id = R.id.start_safe_guide_line;
      Space startSafeGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startSafeGuideLine == null) {
        break missingId;
      }

      id = R.id.subjectEdit;
      TextInputEditText subjectEdit = ViewBindings.findChildViewById(rootView, id);
      if (subjectEdit == null) {
        break missingId;
      }

      id = R.id.subjectInput;
      TextInputLayout subjectInput = ViewBindings.findChildViewById(rootView, id);
      if (subjectInput == null) {
        break missingId;
      }

      id = R.id.subjectLabel;
      TextView subjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (subjectLabel == null) {
        break missingId;
      }

      id = R.id.top_safe_guide_line;
      Space topSafeGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (topSafeGuideLine == null) {
        break missingId;
      }

      // The root must be a KeyboardHideConstraintLayout; any other root class fails this cast only
      // after all nineteen lookups have succeeded.
      return new FragmentQaPostBinding((KeyboardHideConstraintLayout) rootView, backButton, cancel,
          detailsEdit, endSafeGuideLine, post, postAnonymous, startSafeGuideLine, subjectEdit);
    }
    // id here is the first id whose lookup returned null; its resource name makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
