/*
 * Binds a layout whose root is a NestedScrollView to typed references for its hint area, picture,
 * option and result lists, text input and submit button. inflate builds the tree from
 * R.layout.fragment_quick_poll and hands it to bind. bind walks the required ids in order and
 * breaks out at the first missing one to throw a NullPointerException with that id's resource
 * name. When all are present, it casts the root and passes twelve views to the constructor.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.TipView;
import com.brilaro.students.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentVeldaTroBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout hintHolder;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout locked;

  @NonNull
  public final TextInputEditText messageEdit;

  @NonNull
  public final RecyclerView options;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final RecyclerView results;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout wordInput;

  /**
   * Stores the twelve views as given; no check happens here, so bind is the only place that
   * guarantees they exist.
   */
  public FragmentVeldaTroBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout hintHolder, @NonNull ImageView hintIcon, @NonNull TextView hintText,
      @NonNull LinearLayout locked, @NonNull TextInputEditText messageEdit,
      @NonNull RecyclerView options, @NonNull ImageView picture, @NonNull RecyclerView results,
      @NonNull Button submitButton, @NonNull TextView title, @NonNull LinearLayout wordInput) {
    this.rootView = rootView;
    this.hintHolder = hintHolder;
    this.hintIcon = hintIcon;
    this.hintText = hintText;
    this.locked = locked;
    this.messageEdit = messageEdit;
    this.options = options;
    this.picture = picture;
    this.results = results;
    this.submitButton = submitButton;
    this.title = title;
    this.wordInput = wordInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVeldaTroBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout resource inflated here is R.layout.fragment_quick_poll. It is inflated without a
    // parent, so the caller must attach the root.
    return bind(inflater.inflate(R.layout.fragment_quick_poll, null, false));
  }

  @NonNull
  public static FragmentVeldaTroBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id left at the missing id. contentBarrier is
    // checked first, so if it and title are both absent, contentBarrier is the one reported.
    missingId: {
      // contentBarrier, like messageInput and tips, has no constructor argument, but it must still
      // be present in the layout or bind throws.
      id = R.id.contentBarrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.hintHolder;
      LinearLayout hintHolder = ViewBindings.findChildViewById(rootView, id);
      if (hintHolder == null) {
        break missingId;
      }

      id = R.id.hintIcon;
      ImageView hintIcon = ViewBindings.findChildViewById(rootView, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.locked;
      LinearLayout locked = ViewBindings.findChildViewById(rootView, id);
      if (locked == null) {
        break missingId;
      }

      id = R.id.messageEdit;
      TextInputEditText messageEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.messageInput;
      TextInputLayout messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.options;
      RecyclerView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.results;
      RecyclerView results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tips;
      TipView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // R is written fully qualified here, but it names the same class as the imported R, so this
      // id comes from the same resources as the others.
      id = com.brilaro.students.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wordInput;
      LinearLayout wordInput = ViewBindings.findChildViewById(rootView, id);
      if (wordInput == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView and throws ClassCastException
      // otherwise, after all lookups have passed.
      return new FragmentVeldaTroBinding((NestedScrollView) rootView, hintHolder, hintIcon,
          hintText, locked, messageEdit, options, picture, results, submitButton, title,
          wordInput);
    }
    // Reached only via a break, so id is the first id that returned null, converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
