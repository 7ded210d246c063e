/*
 * Holds typed references to the views of the Q&A screen layout, so callers can reach them without
 * their own lookups. inflate builds the view tree from R.layout.fragment_qa and hands it to bind.
 * bind looks up each required child by id, throws if one is absent, and otherwise passes a subset
 * of the found views to the constructor. The constructor only stores references, so all checking
 * happens in bind. getRoot returns the same ConstraintLayout that bind received, and that is the
 * view a caller attaches to the screen.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.KeyboardHideLinearLayout;
import com.brilaro.student.views.TipView;
import com.brilaro.students.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentQaBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; it is the object bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat anonymousSwitch;

  @NonNull
  public final TextView anonymousOnText;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView chatRecycler;

  @NonNull
  public final KeyboardHideLinearLayout emptyLayout;

  @NonNull
  public final TextView emptyThread;

  @NonNull
  public final Space endSafeGuideLine;

  @NonNull
  public final TextInputEditText messageEdit;

  @NonNull
  public final ConstraintLayout messageHolder;

  @NonNull
  public final Button postNew;

  @NonNull
  public final Button postQuestion;

  @NonNull
  public final LinearLayout questionsHolder;

  @NonNull
  public final RecyclerView questionsRecycler;

  @NonNull
  public final ImageView send;

  @NonNull
  public final Space startSafeGuideLine;

  /**
   * Stores each argument as given without validation, so the null checks in bind are the only
   * guard before these fields are set.
   */
  public FragmentQaBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat anonymousSwitch, @NonNull TextView anonymousOnText,
      @NonNull AppCompatImageView backButton, @NonNull RecyclerView chatRecycler,
      @NonNull KeyboardHideLinearLayout emptyLayout, @NonNull TextView emptyThread,
      @NonNull Space endSafeGuideLine, @NonNull TextInputEditText messageEdit,
      @NonNull ConstraintLayout messageHolder, @NonNull Button postNew,
      @NonNull Button postQuestion, @NonNull LinearLayout questionsHolder,
      @NonNull RecyclerView questionsRecycler, @NonNull ImageView send,
      @NonNull Space startSafeGuideLine) {
    this.rootView = rootView;
    this.anonymousSwitch = anonymousSwitch;
    this.anonymousOnText = anonymousOnText;
    this.backButton = backButton;
    this.chatRecycler = chatRecycler;
    this.emptyLayout = emptyLayout;
    this.emptyThread = emptyThread;
    this.endSafeGuideLine = endSafeGuideLine;
    this.messageEdit = messageEdit;
    this.messageHolder = messageHolder;
    this.postNew = postNew;
    this.postQuestion = postQuestion;
    this.questionsHolder = questionsHolder;
    this.questionsRecycler = questionsRecycler;
    this.send = send;
    this.startSafeGuideLine = startSafeGuideLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the root comes back detached and its
    // XML layout parameters are not resolved against any parent. The caller must add getRoot() to
    // a hierarchy itself.
    return bind(inflater.inflate(R.layout.fragment_qa, null, false));
  }

  @NonNull
  public static FragmentQaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and jump to the error
    // path, with id still holding the id that was not found. Lookups run in the order written, so
    // only the first absent view is reported. For example, if both R.id.back and R.id.send are
    // missing, the block breaks at back and the message names back.
    missingId: {
      id = R.id.anonymous;
      SwitchCompat anonymousSwitch = ViewBindings.findChildViewById(rootView, id);
      if (anonymousSwitch == null) {
        break missingId;
      }

      id = R.id.anonymousOn;
      TextView anonymousOnText = ViewBindings.findChildViewById(rootView, id);
      if (anonymousOnText == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // This id, like chatRecyclerHolder, the padding guide lines, both barriers, messageInput,
      // questionsLabel, reactionsOverlay, tips and top_safe_guide_line, has no constructor
      // argument. It must still exist in the layout, or bind fails.
      id = R.id.bottom_safe_guide_line;
      Space bottomSafeGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSafeGuideLine == null) {
        break missingId;
      }

      id = R.id.chatRecycler;
      RecyclerView chatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatRecycler == null) {
        break missingId;
      }

      id = R.id.chatRecyclerHolder;
      KeyboardHideLinearLayout chatRecyclerHolder = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerHolder == null) {
        break missingId;
      }

      id = R.id.empty;
      KeyboardHideLinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyThread;
      TextView emptyThread = ViewBindings.findChildViewById(rootView, id);
      if (emptyThread == null) {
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

      id = R.id.messageEdit;
      TextInputEditText messageEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.messageHolder;
      ConstraintLayout messageHolder = ViewBindings.findChildViewById(rootView, id);
      if (messageHolder == null) {
        break missingId;
      }

      id = R.id.messageInput;
      TextInputLayout messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.postNew;
      Button postNew = ViewBindings.findChildViewById(rootView, id);
      if (postNew == null) {
        break missingId;
      }

      id = R.id.postQuestion;
      Button postQuestion = ViewBindings.findChildViewById(rootView, id);
      if (postQuestion == null) {
        break missingId;
      }

      id = R.id.questionsHolder;
      LinearLayout questionsHolder = ViewBindings.findChildViewById(rootView, id);
      if (questionsHolder == null) {
        break missingId;
      }

      id = R.id.questionsLabel;
      TextView questionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionsLabel == null) {
        break missingId;
      }

      id = R.id.questionsRecycler;
      RecyclerView questionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (questionsRecycler == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class with this id passes. For the typed lookups,
      // the generic result of findChildViewById is cast at the assignment, so a view of the wrong
      // class throws ClassCastException there instead of reaching the error path.
      id = R.id.reactionsOverlay;
      View reactionsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (reactionsOverlay == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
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

      id = R.id.tips;
      TipView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.top_safe_guide_line;
      Space topSafeGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (topSafeGuideLine == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout; any other root type
      // throws ClassCastException here, after every lookup has passed.
      return new FragmentQaBinding((ConstraintLayout) rootView, anonymousSwitch, anonymousOnText,
          backButton, chatRecycler, emptyLayout, emptyThread, endSafeGuideLine, messageEdit,
          messageHolder, postNew, postQuestion, questionsHolder, questionsRecycler, send,
          startSafeGuideLine);
    }
    // Reached only through a break, so id is the first id that could not be found.
    // getResources().getResourceName turns it into the package-qualified resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as NullPointerException, not as a resource exception, so callers that want
    // to catch a failed bind must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
