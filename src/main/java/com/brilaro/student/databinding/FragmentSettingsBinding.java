/*
 * Binds the settings screen layout to typed references, including two settings rows that are
 * themselves wrapped in ItemSettingsBinding objects. inflate builds the tree from
 * R.layout.fragment_settings and calls bind. bind checks each required id in order and throws a
 * NullPointerException naming the first missing one. For the showTips and virtualBackground rows,
 * it hands the found view to ItemSettingsBinding.bind, so those fields hold nested bindings rather
 * than raw views. The root must be a ConstraintLayout.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Space endSafeGuideLine;

  /**
   * Nested binding over the view with id showTips; the row's own child views are reached through
   * this object.
   */
  @NonNull
  public final ItemSettingsBinding showTips;

  @NonNull
  public final RecyclerView soundSettingsRecycler;

  @NonNull
  public final Space startSafeGuideLine;

  @NonNull
  public final ItemSettingsBinding virtualBackground;

  public FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull Space endSafeGuideLine,
      @NonNull ItemSettingsBinding showTips, @NonNull RecyclerView soundSettingsRecycler,
      @NonNull Space startSafeGuideLine, @NonNull ItemSettingsBinding virtualBackground) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.endSafeGuideLine = endSafeGuideLine;
    this.showTips = showTips;
    this.soundSettingsRecycler = soundSettingsRecycler;
    this.startSafeGuideLine = startSafeGuideLine;
    this.virtualBackground = virtualBackground;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent, so the caller is responsible for attaching getRoot()
    // to a hierarchy.
    return bind(inflater.inflate(R.layout.fragment_settings, null, false));
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id holding the failing id, so only the first missing view in
    // this order is reported. For example, if back_button and virtualBackground are both absent,
    // the message names back_button.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.end_padding_guide_line;
      // Space here is the platform android.widget.Space, unlike the androidx.legacy Space used by
      // the Q&A bindings. The view with this id must be of that class, or the assignment's cast
      // throws ClassCastException.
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

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.showTips;
      View showTips = ViewBindings.findChildViewById(rootView, id);
      if (showTips == null) {
        break missingId;
      }
      // The nested bind runs as soon as the row is found, before later ids are checked. Anything
      // ItemSettingsBinding.bind throws propagates from here before a missing id further down
      // could be reported.
      ItemSettingsBinding binding_showTips = ItemSettingsBinding.bind(showTips);

      id = R.id.sound_settings_container;
      NestedScrollView soundSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (soundSettingsContainer == null) {
        break missingId;
      }

      id = R.id.sound_settings_recycler;
      RecyclerView soundSettingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (soundSettingsRecycler == null) {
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

      id = R.id.virtualBackground;
      View virtualBackground = ViewBindings.findChildViewById(rootView, id);
      if (virtualBackground == null) {
        break missingId;
      }
      // Same pattern as showTips: the raw row view is checked for presence, then wrapped, and only
      // the wrapper reaches the constructor.
      ItemSettingsBinding binding_virtualBackground = ItemSettingsBinding.bind(virtualBackground);

      // The root cast to ConstraintLayout throws ClassCastException for any other root class; it
      // runs only after every lookup and both nested binds have succeeded.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, backButton, endSafeGuideLine,
          binding_showTips, soundSettingsRecycler, startSafeGuideLine, binding_virtualBackground);
    }
    // id is the first id that was not found, turned into its resource name for the
    // NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
