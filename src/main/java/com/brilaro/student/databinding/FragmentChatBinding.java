/*
 * Binds the fragment_chat layout: a ConstraintLayout root whose children include a SwitchCompat,
 * several TextViews, a TextInputEditText and a TextInputLayout, a RecyclerView, a ViewPager2 with
 * a TabLayout, Space guides, Barriers and two KeyboardHideConstraintLayout containers. inflate
 * builds the tree with no parent, and bind resolves twenty-seven ids one after another, stopping
 * at the first absent one with a NullPointerException that names it. bind calls the constructor
 * only when every lookup succeeds. The constructor stores the root and seventeen of the found
 * views in final fields.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.views.KeyboardHideConstraintLayout;
import com.brilaro.student.views.TipView;
import com.brilaro.students.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A SwitchCompat, and bind fetches it first, so a layout missing it fails before any other child
   * is examined.
   */
  @NonNull
  public final SwitchCompat anonymous;

  @NonNull
  public final TextView anonymousOn;

  @NonNull
  public final ViewPager2 audiencePager;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ImageView clearReply;

  /**
   * A Space from androidx.legacy.widget, not android.widget.Space, so the cast in bind needs the
   * layout to use this class or a subclass.
   */
  @NonNull
  public final Space endSafeGuideLine;

  @NonNull
  public final TextView hasNew;

  @NonNull
  public final TextInputEditText messageEdit;

  @NonNull
  public final ConstraintLayout messageHolder;

  /**
   * Typed as plain View, so any widget under this id satisfies bind without a cast.
   */
  @NonNull
  public final View reactionsOverlay;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView replyToLabel;

  @NonNull
  public final TextView replyToText;

  @NonNull
  public final ImageView send;

  @NonNull
  public final TextView staffRestriction;

  @NonNull
  public final Space startSafeGuideLine;

  @NonNull
  public final TabLayout tabsIndicator;

  /**
   * Parameters follow the field order. Several share a type, such as the TextViews and the Spaces,
   * so a swapped argument would still compile and silently assign the wrong field.
   */
  public FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat anonymous,
      @NonNull TextView anonymousOn, @NonNull ViewPager2 audiencePager,
      @NonNull AppCompatImageView back, @NonNull ImageView clearReply,
      @NonNull Space endSafeGuideLine, @NonNull TextView hasNew,
      @NonNull TextInputEditText messageEdit, @NonNull ConstraintLayout messageHolder,
      @NonNull View reactionsOverlay, @NonNull RecyclerView recycler,
      @NonNull TextView replyToLabel, @NonNull TextView replyToText, @NonNull ImageView send,
      @NonNull TextView staffRestriction, @NonNull Space startSafeGuideLine,
      @NonNull TabLayout tabsIndicator) {
    this.rootView = rootView;
    this.anonymous = anonymous;
    this.anonymousOn = anonymousOn;
    this.audiencePager = audiencePager;
    this.back = back;
    this.clearReply = clearReply;
    this.endSafeGuideLine = endSafeGuideLine;
    this.hasNew = hasNew;
    this.messageEdit = messageEdit;
    this.messageHolder = messageHolder;
    this.reactionsOverlay = reactionsOverlay;
    this.recycler = recycler;
    this.replyToLabel = replyToLabel;
    this.replyToText = replyToText;
    this.send = send;
    this.staffRestriction = staffRestriction;
    this.startSafeGuideLine = startSafeGuideLine;
    this.tabsIndicator = tabsIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached because the parent is null, so the caller must attach it before
    // it appears on screen.
    return bind(inflater.inflate(R.layout.fragment_chat, null, false));
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each missing child stores its id and breaks out to the shared exception below.
    int id;
    missingId: {
      // Lookups run in the order written below. If send and tips were both absent, the block exits
      // at send, the message ends in id/send, and tips is never searched.
      SwitchCompat anonymous = (SwitchCompat) ViewBindings.findChildViewById(rootView,
          R.id.anonymous);
      if (anonymous == null) {
        id = R.id.anonymous;
        break missingId;
      }

      TextView anonymousOn = (TextView) ViewBindings.findChildViewById(rootView, R.id.anonymousOn);
      if (anonymousOn == null) {
        id = R.id.anonymousOn;
        break missingId;
      }

      // Must be present for bind to succeed, and the cast requires KeyboardHideConstraintLayout or
      // a subclass, otherwise ClassCastException is thrown rather than the NullPointerException.
      KeyboardHideConstraintLayout audienceHolder =
          (KeyboardHideConstraintLayout) ViewBindings.findChildViewById(rootView,
              R.id.audienceHolder);
      if (audienceHolder == null) {
        id = R.id.audienceHolder;
        break missingId;
      }

      ViewPager2 audiencePager = (ViewPager2) ViewBindings.findChildViewById(rootView,
          R.id.audiencePager);
      if (audiencePager == null) {
        id = R.id.audiencePager;
        break missingId;
      }

      AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
          R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }

      // Guide and barrier ids are snake_case, such as bottom_safe_guide_line, while the locals are
      // camelCase, and the failure message shows the resource form ending in
      // id/bottom_safe_guide_line.
      Space bottomSafeGuideLine = (Space) ViewBindings.findChildViewById(rootView,
          R.id.bottom_safe_guide_line);
      if (bottomSafeGuideLine == null) {
        id = R.id.bottom_safe_guide_line;
        break missingId;
      }

      ImageView clearReply = (ImageView) ViewBindings.findChildViewById(rootView, R.id.clearReply);
      if (clearReply == null) {
        id = R.id.clearReply;
        break missingId;
      }

      Space endPaddingGuideLine = (Space) ViewBindings.findChildViewById(rootView,
          R.id.end_padding_guide_line);
      if (endPaddingGuideLine == null) {
        id = R.id.end_padding_guide_line;
        break missingId;
      }

      // Barrier is ConstraintLayout's helper type, and end_safe_barrier must both exist and be a
      // Barrier, or binding fails.
      Barrier endSafeBarrier = (Barrier) ViewBindings.findChildViewById(rootView,
          R.id.end_safe_barrier);
      if (endSafeBarrier == null) {
        id = R.id.end_safe_barrier;
        break missingId;
      }

      Space endSafeGuideLine = (Space) ViewBindings.findChildViewById(rootView,
          R.id.end_safe_guide_line);
      if (endSafeGuideLine == null) {
        id = R.id.end_safe_guide_line;
        break missingId;
      }

      TextView hasNew = (TextView) ViewBindings.findChildViewById(rootView, R.id.hasNew);
      if (hasNew == null) {
        id = R.id.hasNew;
        break missingId;
      }

      // The cast needs a TextInputEditText or a subclass, so a plain EditText under this id would
      // throw ClassCastException.
      TextInputEditText messageEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView,
          R.id.messageEdit);
      if (messageEdit == null) {
        id = R.id.messageEdit;
        break missingId;
      }

      ConstraintLayout messageHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.messageHolder);
      if (messageHolder == null) {
        id = R.id.messageHolder;
        break missingId;
      }

      // Checked after messageHolder and before reactionsOverlay, and bind returns only if a
      // TextInputLayout sits under this id.
      TextInputLayout messageInput = (TextInputLayout) ViewBindings.findChildViewById(rootView,
          R.id.messageInput);
      if (messageInput == null) {
        id = R.id.messageInput;
        break missingId;
      }

      // No cast here, so this lookup can fail only by returning null, never with
      // ClassCastException.
      View reactionsOverlay = ViewBindings.findChildViewById(rootView, R.id.reactionsOverlay);
      if (reactionsOverlay == null) {
        id = R.id.reactionsOverlay;
        break missingId;
      }

      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView,
          R.id.recycler);
      if (recycler == null) {
        id = R.id.recycler;
        break missingId;
      }

      KeyboardHideConstraintLayout recyclerHolder =
          (KeyboardHideConstraintLayout) ViewBindings.findChildViewById(rootView,
              R.id.recyclerHolder);
      if (recyclerHolder == null) {
        id = R.id.recyclerHolder;
        break missingId;
      }

      TextView replyToLabel = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.replyToLabel);
      if (replyToLabel == null) {
        id = R.id.replyToLabel;
        break missingId;
      }

      // replyToLabel and replyToText are adjacent lookups of the same type, so if both are absent
      // the message names replyToLabel.
      TextView replyToText = (TextView) ViewBindings.findChildViewById(rootView, R.id.replyToText);
      if (replyToText == null) {
        id = R.id.replyToText;
        break missingId;
      }

      ImageView send = (ImageView) ViewBindings.findChildViewById(rootView, R.id.send);
      if (send == null) {
        id = R.id.send;
        break missingId;
      }

      TextView staffRestriction = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.staff_restriction);
      if (staffRestriction == null) {
        id = R.id.staff_restriction;
        break missingId;
      }

      // These three start-side lookups mirror the end-side ones above, in the same padding,
      // barrier, guide order.
      Space startPaddingGuideLine = (Space) ViewBindings.findChildViewById(rootView,
          R.id.start_padding_guide_line);
      if (startPaddingGuideLine == null) {
        id = R.id.start_padding_guide_line;
        break missingId;
      }

      Barrier startSafeBarrier = (Barrier) ViewBindings.findChildViewById(rootView,
          R.id.start_safe_barrier);
      if (startSafeBarrier == null) {
        id = R.id.start_safe_barrier;
        break missingId;
      }

      Space startSafeGuideLine = (Space) ViewBindings.findChildViewById(rootView,
          R.id.start_safe_guide_line);
      if (startSafeGuideLine == null) {
        id = R.id.start_safe_guide_line;
        break missingId;
      }

      // The id is tabs_indicator while the field is tabsIndicator, and the cast needs Material's
      // TabLayout or a subclass.
      TabLayout tabsIndicator = (TabLayout) ViewBindings.findChildViewById(rootView,
          R.id.tabs_indicator);
      if (tabsIndicator == null) {
        id = R.id.tabs_indicator;
        break missingId;
      }

      // TipView is the app's own view class, and the cast requires it or a subclass.
      TipView tips = (TipView) ViewBindings.findChildViewById(rootView, R.id.tips);
      if (tips == null) {
        id = R.id.tips;
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all twenty-seven ids resolved.
      Space topSafeGuideLine = (Space) ViewBindings.findChildViewById(rootView,
          R.id.top_safe_guide_line);
      if (topSafeGuideLine == null) {
        id = R.id.top_safe_guide_line;
        break missingId;
      }

      // Argument order must match the constructor. Swapping replyToLabel and replyToText, both
      // TextViews, would compile and bind each to the other's field.
      return new FragmentChatBinding((ConstraintLayout) rootView, anonymous, anonymousOn,
          audiencePager, back, clearReply, endSafeGuideLine, hasNew, messageEdit, messageHolder,
          reactionsOverlay, recycler, replyToLabel, replyToText, send, staffRestriction,
          startSafeGuideLine, tabsIndicator);
    }
    // Reached only through a break, and Java accepts reading id here because every break path
    // assigns it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
