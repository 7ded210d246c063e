/*
 * Binds the layout_tablemate layout, whose root is a MaterialCardView, to fields for its image,
 * video holder, observing label and a frame layout. inflate builds the tree without a parent, and
 * bind resolves the four children in order, throwing with the first missing id's resource name.
 * Only when all four are found is the root cast and the binding built.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaro.student.ui.view.VideoHolderView;
import com.brilaro.students.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutTablemateBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView atTable;

  @NonNull
  public final VideoHolderView holder;

  @NonNull
  public final TextView observing;

  /**
   * The view under this id must be a FrameLayout, because the generic lookup result is cast on
   * assignment, so another widget type throws ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout welviMex;

  public LayoutTablemateBinding(@NonNull MaterialCardView rootView, @NonNull ImageView atTable,
      @NonNull VideoHolderView holder, @NonNull TextView observing,
      @NonNull FrameLayout welviMex) {
    this.rootView = rootView;
    this.atTable = atTable;
    this.holder = holder;
    this.observing = observing;
    this.welviMex = welviMex;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static LayoutTablemateBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_tablemate, null, false));
  }

  @NonNull
  public static LayoutTablemateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.atTable;
      ImageView atTable = ViewBindings.findChildViewById(rootView, id);
      if (atTable == null) {
        break missingId;
      }

      id = R.id.holder;
      VideoHolderView holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.observing;
      TextView observing = ViewBindings.findChildViewById(rootView, id);
      if (observing == null) {
        break missingId;
      }

      // The resource id is raised_hand while the field is welviMex; renaming the id in the
      // layout needs the matching change here.
      id = R.id.raised_hand;
      FrameLayout welviMex = ViewBindings.findChildViewById(rootView, id);
      if (welviMex == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a MaterialCardView throws ClassCastException
      // here even when every child exists.
      return new LayoutTablemateBinding((MaterialCardView) rootView, atTable, holder, observing,
          welviMex);
    }
    // Reached only through a break, with id holding the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
