/*
 * Binds the item_settings layout: a ConstraintLayout root with a checkbox, description and title
 * texts and an icon. bind looks them up in the order checkbox, description, icon, title and throws
 * on the first id it does not find. inflate inflates without a parent and calls bind. Callers then
 * read the four fields, which bind has already checked for null.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

/**
 * Holds the views of the item_settings layout.
 */
public final class ItemSettingsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A MaterialCheckBox, so the view with this id must be of that class; its checked state is
   * handled by callers, not here.
   */
  public final MaterialCheckBox checkbox;

  public final AppCompatTextView description;

  public final AppCompatImageView icon;

  public final AppCompatTextView title;

  /**
   * Takes the views as given and does no null checking; bind is the path that checks them.
   */
  public ItemSettingsBinding(ConstraintLayout rootView,
      MaterialCheckBox checkbox, AppCompatTextView description,
      AppCompatImageView icon, AppCompatTextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemSettingsBinding inflate(LayoutInflater inflater) {
    // The fully qualified R is the imported class, so this is the same layout as
    // R.layout.item_settings.
    return bind(inflater.inflate(com.brilaro.students.R.layout.item_settings, null, false));
  }

  /**
   * Example: with checkbox and description found but icon missing, id is R.id.icon at the break,
   * title is never searched, and the message ends in id/icon.
   */
  public static ItemSettingsBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.brilaro.students.R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSettingsBinding((ConstraintLayout) rootView, checkbox, description, icon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
