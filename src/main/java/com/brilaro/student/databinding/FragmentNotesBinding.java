/*
 * Provides typed access to the fragment_notes layout. inflate inflates the layout without a parent
 * and passes it to bind. bind searches the tree for each required id in a fixed order and, if one
 * is absent, throws naming it before the constructor runs. Only the views stored as fields are
 * handed on; guide lines, barriers, the tip view, the recycler holder and the input layout must
 * exist but are not kept.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.KeyboardHideConstraintLayout;
import com.brilaro.student.views.TipView;
import com.brilaro.students.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentNotesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming root to ConstraintLayout only after every lookup
   * succeeds.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Fields here often differ from their ids: emptyView comes from empty, loadingIndicator from
   * loading, recyclerView from recycler and sendButton from send. Search the layout by id, not by
   * field name.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * The edit text itself. Its TextInputLayout under the id messageInput is required by bind but
   * has no field.
   */
  @NonNull
  public final TextInputEditText messageEdit;

  /**
   * A ConstraintLayout found beneath the root, distinct from rootView although both share that
   * type.
   */
  @NonNull
  public final ConstraintLayout messageHolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sendButton;

  /**
   * Assigns the references as given, with no lookup or check, so bind is what guarantees each one
   * was found.
   */
  public FragmentNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull TextView emptyView,
      @NonNull ProgressBar loadingIndicator, @NonNull TextInputEditText messageEdit,
      @NonNull ConstraintLayout messageHolder, @NonNull RecyclerView recyclerView,
      @NonNull ImageView sendButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emptyView = emptyView;
    this.loadingIndicator = loadingIndicator;
    this.messageEdit = messageEdit;
    this.messageHolder = messageHolder;
    this.recyclerView = recyclerView;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the returned root is not attached anywhere and
    // its XML layout parameters are not applied.
    View root = inflater.inflate(R.layout.fragment_notes, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Any break leaves id at the last value assigned, which is always the id whose lookup returned
    // null.
    missingId: {
      id = R.id.back;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_safe_guide_line;
      Space bottomSafeGuideLine = (Space) ViewBindings.findChildViewById(rootView, id);
      if (bottomSafeGuideLine == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.end_padding_guide_line;
      Space endPaddingGuideLine = (Space) ViewBindings.findChildViewById(rootView, id);
      if (endPaddingGuideLine == null) {
        break missingId;
      }

      id = R.id.end_safe_barrier;
      Barrier endSafeBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (endSafeBarrier == null) {
        break missingId;
      }

      id = R.id.end_safe_guide_line;
      Space endSafeGuideLine = (Space) ViewBindings.findChildViewById(rootView, id);
      if (endSafeGuideLine == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loadingIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.messageEdit;
      TextInputEditText messageEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.messageHolder;
      ConstraintLayout messageHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageHolder == null) {
        break missingId;
      }

      id = R.id.messageInput;
      TextInputLayout messageInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerHolder;
      // The cast checks the found view against KeyboardHideConstraintLayout. A view of another
      // class under this id throws ClassCastException, not the missing-view error.
      KeyboardHideConstraintLayout recyclerHolder = (KeyboardHideConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (recyclerHolder == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView sendButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.start_padding_guide_line;
      Space startPaddingGuideLine = (Space) ViewBindings.findChildViewById(rootView, id);
      if (startPaddingGuideLine == null) {
        break missingId;
      }

      id = R.id.start_safe_barrier;
      Barrier startSafeBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (startSafeBarrier == null) {
        break missingId;
      }

      id = R.id.start_safe_guide_line;
      Space startSafeGuideLine = (Space) ViewBindings.findChildViewById(rootView, id);
      if (startSafeGuideLine == null) {
        break missingId;
      }

      id = R.id.tips;
      TipView tips = (TipView) ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.top_safe_guide_line;
      Space topSafeGuideLine = (Space) ViewBindings.findChildViewById(rootView, id);
      if (topSafeGuideLine == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. Eight references, the root and seven
      // children, go to the constructor.
      return new FragmentNotesBinding((ConstraintLayout) rootView, backButton, emptyView,
          loadingIndicator, messageEdit, messageHolder, recyclerView, sendButton);
    }
    // The message carries the resolved resource name, in the form package:id/entry, of the view
    // whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
