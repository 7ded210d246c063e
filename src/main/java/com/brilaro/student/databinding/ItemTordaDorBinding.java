/*
 * Binds the item_sub_room layout, so the layout named in inflate differs from the class name and
 * is the only link between them. The FrameLayout root holds a card, join, label, tables and users
 * texts, a plain ledge view and a participants RecyclerView. bind checks the seven ids in order
 * and throws on the first one missing. inflate builds a detached tree and calls bind.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class ItemTordaDorBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final MaterialCardView cardView;

  public final AppCompatTextView join;

  public final AppCompatTextView label;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  public final View ledge;

  /**
   * A RecyclerView with no adapter or layout manager set in this class; configuring it is left to
   * callers.
   */
  public final RecyclerView participants;

  public final AppCompatTextView tables;

  public final AppCompatTextView users;

  public ItemTordaDorBinding(FrameLayout rootView, MaterialCardView cardView,
      AppCompatTextView join, AppCompatTextView label, View ledge,
      RecyclerView participants, AppCompatTextView tables,
      AppCompatTextView users) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.join = join;
    this.label = label;
    this.ledge = ledge;
    this.participants = participants;
    this.tables = tables;
    this.users = users;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemTordaDorBinding inflate(LayoutInflater inflater) {
    // Null parent and attachToRoot false: the returned item is detached and must be added by the
    // caller or a list.
    return bind(inflater.inflate(R.layout.item_sub_room, null, false));
  }

  /**
   * Example: with card_view through participants present and tables missing, id is R.id.tables at
   * the break. users is never searched, and the message ends in id/tables.
   */
  public static ItemTordaDorBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.join;
      AppCompatTextView join = ViewBindings.findChildViewById(rootView, id);
      if (join == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.ledge;
      View ledge = ViewBindings.findChildViewById(rootView, id);
      if (ledge == null) {
        break missingId;
      }

      id = R.id.participants;
      RecyclerView participants = ViewBindings.findChildViewById(rootView, id);
      if (participants == null) {
        break missingId;
      }

      id = R.id.tables;
      AppCompatTextView tables = ViewBindings.findChildViewById(rootView, id);
      if (tables == null) {
        break missingId;
      }

      id = R.id.users;
      AppCompatTextView users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all seven
      // lookups.
      return new ItemTordaDorBinding((FrameLayout) rootView, cardView, join, label, ledge,
          participants, tables, users);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
