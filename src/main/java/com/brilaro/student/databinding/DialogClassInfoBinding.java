/*
 * Binds the dialog_class_info layout, exposing the className, participants, tableName and tables
 * text views beneath a LinearLayoutCompat root. inflate builds a tree with no parent for bind,
 * which fetches the four children in that order. It stops at the first one that is absent and
 * reports that id in a NullPointerException. Nothing is stored until all four are found.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class DialogClassInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Typed as AppCompatTextView, so the cast in bind requires the view under this id to be an
   * AppCompatTextView or a subclass, or ClassCastException is thrown.
   */
  @NonNull
  public final AppCompatTextView className;

  @NonNull
  public final TextView participants;

  @NonNull
  public final TextView tableName;

  @NonNull
  public final TextView tables;

  public DialogClassInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView className, @NonNull TextView participants,
      @NonNull TextView tableName, @NonNull TextView tables) {
    this.rootView = rootView;
    this.className = className;
    this.participants = participants;
    this.tableName = tableName;
    this.tables = tables;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_class_info, null, false));
  }

  @NonNull
  public static DialogClassInfoBinding bind(@NonNull View rootView) {
    // Each missing child stores its id and breaks out to the shared exception below.
    int id;
    missingId: {
      // Order example: if participants and tables are both missing, the lookup stops at
      // participants and the message names it, and tables is never searched.
      AppCompatTextView className = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
          R.id.className);
      if (className == null) {
        id = R.id.className;
        break missingId;
      }

      TextView participants = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.participants);
      if (participants == null) {
        id = R.id.participants;
        break missingId;
      }

      TextView tableName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tableName);
      if (tableName == null) {
        id = R.id.tableName;
        break missingId;
      }

      TextView tables = (TextView) ViewBindings.findChildViewById(rootView, R.id.tables);
      if (tables == null) {
        id = R.id.tables;
        break missingId;
      }

      // rootView is cast, not looked up, so the layout's outer element must itself be a
      // LinearLayoutCompat.
      return new DialogClassInfoBinding((LinearLayoutCompat) rootView, className, participants,
          tableName, tables);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
