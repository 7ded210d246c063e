/*
 * Binds a popup of message actions and reactions, rooted in a ConstraintLayout. It exposes five
 * reaction views (dislike, fire, like, question, smile) and four action views (copy, delete, edit,
 * start topic). Only an inflate without a parent exists, which fits a view later placed in a popup
 * window rather than in a layout tree. bind checks eleven IDs in a fixed order, including two
 * holder layouts that are checked but not stored. It throws naming the first one absent, so a
 * returned binding has every field set.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewChatReactionsPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * copy, delete, edit and startTopic are found by IDs matching their names; the order of the
   * constructor's parameters follows the order in which bind finds them.
   */
  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  /**
   * Each reaction field is a TextView under the ID of the same name; bind finds them after edit
   * and before reactionsHolder.
   */
  @NonNull
  public final TextView reactionDislike;

  @NonNull
  public final TextView reactionFire;

  @NonNull
  public final TextView reactionLike;

  @NonNull
  public final TextView reactionQuestion;

  @NonNull
  public final TextView reactionSmile;

  @NonNull
  public final TextView startTopic;

  public ViewChatReactionsPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copy,
      @NonNull TextView delete, @NonNull TextView edit, @NonNull TextView reactionDislike,
      @NonNull TextView reactionFire, @NonNull TextView reactionLike,
      @NonNull TextView reactionQuestion, @NonNull TextView reactionSmile,
      @NonNull TextView startTopic) {
    this.rootView = rootView;
    this.copy = copy;
    this.delete = delete;
    this.edit = edit;
    this.reactionDislike = reactionDislike;
    this.reactionFire = reactionFire;
    this.reactionLike = reactionLike;
    this.reactionQuestion = reactionQuestion;
    this.reactionSmile = reactionSmile;
    this.startTopic = startTopic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatReactionsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, so the popup's size comes
    // from whoever shows it.
    return bind(inflater.inflate(R.layout.view_chat_reactions_popup, null, false));
  }

  @NonNull
  public static ViewChatReactionsPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // actionsHolder must exist for bind to succeed, but the binding keeps no field for it.
      id = R.id.actionsHolder;
      LinearLayout actionsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsHolder == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported: if actionsHolder and copy are both missing,
      // only actionsHolder is named, because the first break ends the search.
      id = R.id.copy;
      TextView copy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.reactionDislike;
      TextView reactionDislike = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reactionDislike == null) {
        break missingId;
      }

      id = R.id.reactionFire;
      TextView reactionFire = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reactionFire == null) {
        break missingId;
      }

      id = R.id.reactionLike;
      TextView reactionLike = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reactionLike == null) {
        break missingId;
      }

      id = R.id.reactionQuestion;
      TextView reactionQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reactionQuestion == null) {
        break missingId;
      }

      id = R.id.reactionSmile;
      TextView reactionSmile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reactionSmile == null) {
        break missingId;
      }

      // Like actionsHolder, reactionsHolder is required but not stored. Its absence is reported
      // only if every earlier ID, up to reactionSmile, was found.
      id = R.id.reactionsHolder;
      LinearLayout reactionsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reactionsHolder == null) {
        break missingId;
      }

      id = R.id.startTopic;
      TextView startTopic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTopic == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which differs from the lookup order only by
      // leaving out the two holders.
      return new ViewChatReactionsPopupBinding((ConstraintLayout) rootView, copy, delete, edit,
          reactionDislike, reactionFire, reactionLike, reactionQuestion, reactionSmile, startTopic);
    }
    // id still holds the failing lookup. For example, a missing startTopic gives a message ending
    // in ":id/startTopic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
