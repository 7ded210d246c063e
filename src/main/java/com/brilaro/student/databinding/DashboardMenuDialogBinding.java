/*
 * Binds the dashboard_menu_dialog layout, giving callers the changeName and logout buttons plus
 * the LinearLayout root. inflate makes the tree with no parent and passes it to bind. bind
 * resolves both buttons before constructing anything, so no binding exists with a button missing.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class DashboardMenuDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button changeName;

  @NonNull
  public final Button logout;

  public DashboardMenuDialogBinding(@NonNull LinearLayout rootView, @NonNull Button changeName,
      @NonNull Button logout) {
    this.rootView = rootView;
    this.changeName = changeName;
    this.logout = logout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dashboard_menu_dialog, null, false));
  }

  @NonNull
  public static DashboardMenuDialogBinding bind(@NonNull View rootView) {
    // Each missing child stores its id and breaks out to the shared exception below.
    int id;
    missingId: {
      Button changeName = (Button) ViewBindings.findChildViewById(rootView, R.id.changeName);
      if (changeName == null) {
        id = R.id.changeName;
        break missingId;
      }

      // Reached only after changeName was found, so if both buttons are absent the exception
      // reports changeName.
      Button logout = (Button) ViewBindings.findChildViewById(rootView, R.id.logout);
      if (logout == null) {
        id = R.id.logout;
        break missingId;
      }

      return new DashboardMenuDialogBinding((LinearLayout) rootView, changeName, logout);
    }
    // getResourceName turns the stored int id into its package:type/entry name, so the message
    // ends in id/logout rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
