/*
 * Binds the dialog_review_class layout: a confirm MaterialButton, five rating image views, two
 * LinearLayout holders and a title, all under a LinearLayout root. inflate builds the tree with no
 * parent and hands it to bind. bind finds the nine children one by one and throws a
 * NullPointerException for the first missing id, so a binding built through bind has every field
 * set. The public constructor skips those lookups and takes whatever views it is given.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class DialogReviewClassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirm;

  /**
   * rating1 through rating5 are separate fields rather than an array, so code that walks them must
   * name each one, and bind looks them up in ascending order.
   */
  @NonNull
  public final AppCompatImageView rating1;

  @NonNull
  public final AppCompatImageView rating2;

  @NonNull
  public final AppCompatImageView rating3;

  @NonNull
  public final AppCompatImageView rating4;

  @NonNull
  public final AppCompatImageView rating5;

  @NonNull
  public final LinearLayout ratingHolder;

  @NonNull
  public final LinearLayout thanksHolder;

  @NonNull
  public final TextView title;

  public DialogReviewClassBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirm, @NonNull AppCompatImageView rating1,
      @NonNull AppCompatImageView rating2, @NonNull AppCompatImageView rating3,
      @NonNull AppCompatImageView rating4, @NonNull AppCompatImageView rating5,
      @NonNull LinearLayout ratingHolder, @NonNull LinearLayout thanksHolder,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.rating5 = rating5;
    this.ratingHolder = ratingHolder;
    this.thanksHolder = thanksHolder;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewClassBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_review_class, null, false));
  }

  @NonNull
  public static DialogReviewClassBinding bind(@NonNull View rootView) {
    // Each missing child stores its id and breaks out to the shared exception below.
    int id;
    missingId: {
      // confirm is searched first, and it must be a MaterialButton, or the cast throws
      // ClassCastException before any rating view is examined.
      MaterialButton confirm = (MaterialButton) ViewBindings.findChildViewById(rootView,
          R.id.confirm);
      if (confirm == null) {
        id = R.id.confirm;
        break missingId;
      }

      AppCompatImageView rating1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
          R.id.rating1);
      if (rating1 == null) {
        id = R.id.rating1;
        break missingId;
      }

      AppCompatImageView rating2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
          R.id.rating2);
      if (rating2 == null) {
        id = R.id.rating2;
        break missingId;
      }

      AppCompatImageView rating3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
          R.id.rating3);
      if (rating3 == null) {
        id = R.id.rating3;
        break missingId;
      }

      AppCompatImageView rating4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
          R.id.rating4);
      if (rating4 == null) {
        id = R.id.rating4;
        break missingId;
      }

      // Example: if only rating5 is missing, rating1 to rating4 are found and then discarded when
      // the block breaks, and the message ends in id/rating5.
      AppCompatImageView rating5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
          R.id.rating5);
      if (rating5 == null) {
        id = R.id.rating5;
        break missingId;
      }

      LinearLayout ratingHolder = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.ratingHolder);
      if (ratingHolder == null) {
        id = R.id.ratingHolder;
        break missingId;
      }

      LinearLayout thanksHolder = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.thanksHolder);
      if (thanksHolder == null) {
        id = R.id.thanksHolder;
        break missingId;
      }

      TextView title = (TextView) ViewBindings.findChildViewById(rootView,
          com.brilaro.students.R.id.title);
      if (title == null) {
        id = com.brilaro.students.R.id.title;
        break missingId;
      }

      // The argument order must match the constructor: root, confirm, rating1 to rating5,
      // ratingHolder, thanksHolder, title.
      return new DialogReviewClassBinding((LinearLayout) rootView, confirm, rating1, rating2,
          rating3, rating4, rating5, ratingHolder, thanksHolder, title);
    }
    // Runs only after a break, because the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
