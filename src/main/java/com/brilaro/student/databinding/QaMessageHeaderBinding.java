/*
 * Binds an existing qa message header view to an accepted icon and a name label. It offers only
 * bind, so the caller inflates or includes the layout itself.
 */
package com.brilaro.student.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaro.students.R;

public final class QaMessageHeaderBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so the header root may be any view type.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView accepted;

  @NonNull
  public final TextView name;

  public QaMessageHeaderBinding(@NonNull View rootView, @NonNull ImageView accepted,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.accepted = accepted;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaMessageHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.accepted;
      ImageView accepted = ViewBindings.findChildViewById(rootView, id);
      if (accepted == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // No cast is made, so binding fails only when accepted or name is absent, checked in that
      // order.
      return new QaMessageHeaderBinding(rootView, accepted, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
