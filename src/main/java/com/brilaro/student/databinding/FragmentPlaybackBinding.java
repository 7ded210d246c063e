/*
 * Holds typed references to the views of the fragment_playback layout, whose root is a
 * ConferenceViewHolder. inflate creates the layout with no parent and passes it to bind. bind
 * looks up each required child ID in a fixed order, stops at the first one it cannot find, and
 * throws a NullPointerException that names that resource. When every lookup succeeds, bind builds
 * the binding from the views it keeps as fields; the other views are only checked for presence.
 * The extra getters are second names for views already stored, so one view can be reached under
 * more than one name.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.screens.playback.PlaybackControlsView;
import com.brilaro.student.views.ConferenceViewHolder;
import com.brilaro.student.views.CurrentUserView;
import com.brilaro.student.views.FullScreenOverlayView;
import com.brilaro.student.views.ReactionView;
import com.brilaro.students.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Instances do not change once built: every field is final and is set exactly once in the
 * constructor, and each one is annotated non-null.
 */
public final class FragmentPlaybackBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind stores the same inflated root here and in root.
   */
  @NonNull
  public final ConferenceViewHolder rootView;

  @NonNull
  public final Space bottomSafeGuideLine;

  @NonNull
  public final ConstraintLayout centerColumn;

  @NonNull
  public final AppCompatImageView chatButton;

  @NonNull
  public final AppCompatTextView chatUnreadBadge;

  /**
   * When built through bind, this is the same object as rootView. The alias getters below read
   * this field, not rootView.
   */
  @NonNull
  public final ConferenceViewHolder root;

  @NonNull
  public final CurrentUserView currentUserView;

  /**
   * This field uses the platform android.widget.Space, while bottomSafeGuideLine uses the androidx
   * legacy Space. bind casts each view to its own type, so changing either view's class in the
   * layout means changing the matching type here too.
   */
  @NonNull
  public final android.widget.Space endSafeGuideLine;

  @NonNull
  public final FullScreenOverlayView fullScreenOverlay;

  @NonNull
  public final RecyclerView instructorRequests;

  @NonNull
  public final AppCompatImageView linkButton;

  @NonNull
  public final AppCompatImageView materialsButton;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final AppCompatImageView notesButton;

  @NonNull
  public final PlaybackControlsView playbackControls;

  @NonNull
  public final AppCompatImageView qaButton;

  @NonNull
  public final AppCompatTextView qaUnreadBadge;

  @NonNull
  public final ConstraintLayout rightColumn;

  @NonNull
  public final ViewPager2 screensViewPager;

  @NonNull
  public final AppCompatImageView simpleMaximize;

  @NonNull
  public final android.widget.Space startSafeGuideLine;

  @NonNull
  public final TabLayout tabsIndicator;

  /**
   * The argument order must match bind's call exactly. There are seven AppCompatImageView
   * parameters, two ConstraintLayout and two ConferenceViewHolder parameters, so swapping two
   * arguments of the same type still compiles and binds the wrong view.
   */
  public FragmentPlaybackBinding(@NonNull ConferenceViewHolder rootView,
      @NonNull Space bottomSafeGuideLine, @NonNull ConstraintLayout centerColumn,
      @NonNull AppCompatImageView chatButton, @NonNull AppCompatTextView chatUnreadBadge,
      @NonNull ConferenceViewHolder root, @NonNull CurrentUserView currentUserView,
      @NonNull android.widget.Space endSafeGuideLine, @NonNull FullScreenOverlayView fullScreenOverlay,
      @NonNull RecyclerView instructorRequests, @NonNull AppCompatImageView linkButton,
      @NonNull AppCompatImageView materialsButton, @NonNull AppCompatImageView moreButton,
      @NonNull AppCompatImageView notesButton, @NonNull PlaybackControlsView playbackControls,
      @NonNull AppCompatImageView qaButton, @NonNull AppCompatTextView qaUnreadBadge,
      @NonNull ConstraintLayout rightColumn, @NonNull ViewPager2 screensViewPager,
      @NonNull AppCompatImageView simpleMaximize, @NonNull android.widget.Space startSafeGuideLine,
      @NonNull TabLayout tabsIndicator) {
    this.rootView = rootView;
    this.bottomSafeGuideLine = bottomSafeGuideLine;
    this.centerColumn = centerColumn;
    this.chatButton = chatButton;
    this.chatUnreadBadge = chatUnreadBadge;
    this.root = root;
    this.currentUserView = currentUserView;
    this.endSafeGuideLine = endSafeGuideLine;
    this.fullScreenOverlay = fullScreenOverlay;
    this.instructorRequests = instructorRequests;
    this.linkButton = linkButton;
    this.materialsButton = materialsButton;
    this.moreButton = moreButton;
    this.notesButton = notesButton;
    this.playbackControls = playbackControls;
    this.qaButton = qaButton;
    this.qaUnreadBadge = qaUnreadBadge;
    this.rightColumn = rightColumn;
    this.screensViewPager = screensViewPager;
    this.simpleMaximize = simpleMaximize;
    this.startSafeGuideLine = startSafeGuideLine;
    this.tabsIndicator = tabsIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // bind passes one object as both rootView and root, so this method and the three root aliases
    // return the same view.
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with a null parent and attachToRoot false. The root's XML layout
    // params are therefore not resolved against a container, and the caller must add getRoot() to
    // a parent itself. A missing child makes this call throw from bind.
    return bind(inflater.inflate(R.layout.fragment_playback, null, false));
  }

  // The names the playback screen and its helpers read these views by: the root (a ConferenceViewHolder)
  // as controlsOverlay, conferenceView and rootHolder, the pager as viewPager, the request list as
  // instructorRequestsList and the "more" button as more.
  @NonNull
  public ConferenceViewHolder getControlsOverlay() {
    // This returns the field root, not rootView. The two can differ only when the public
    // constructor was given different objects.
    return root;
  }

  @NonNull
  public ConferenceViewHolder getConferenceView() {
    return root;
  }

  @NonNull
  public ConferenceViewHolder getRootHolder() {
    return root;
  }

  @NonNull
  public ViewPager2 getViewPager() {
    // The layout ID is screens_view_pager, so this getter and the field screensViewPager return
    // one ViewPager2.
    return screensViewPager;
  }

  @NonNull
  public RecyclerView getInstructorRequestsList() {
    return instructorRequests;
  }

  @NonNull
  public AppCompatImageView getMore() {
    return moreButton;
  }

  // FullscreenLayoutUpdater's names: the overlay over the pages, and the simple maximize button.
  @NonNull
  public FullScreenOverlayView getPlayerContainer() {
    return fullScreenOverlay;
  }

  @NonNull
  public AppCompatImageView getFullscreenToggle() {
    return simpleMaximize;
  }

  // The insets spacers at the screen's edges (SpacerInsetsListener): the start one takes the status
  // bar's and start cutout's size, the end one the navigation bar's and end cutout's.
  @NonNull
  public android.widget.Space getStatusBarSpace() {
    // This returns startSafeGuideLine, not a separate view, so changes made through either name
    // act on one Space.
    return startSafeGuideLine;
  }

  @NonNull
  public android.widget.Space getCutoutSpace() {
    return endSafeGuideLine;
  }

  /**
   * rootView must be the root of an inflated fragment_playback tree. For example, if chat_button
   * is absent, bottom_safe_guide_line and centerColumn pass, the break fires while id equals
   * R.id.chat_button, and the message ends with that resource's name.
   */
  @NonNull
  public static FragmentPlaybackBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block can read the last ID
    // that was tried.
    int id;
    // Each break jumps past the return straight to the exception. Only the first missing view, in
    // the order below, is ever reported.
    missingId: {
      id = R.id.bottom_safe_guide_line;
      Space bottomSafeGuideLine = (Space) ViewBindings.findChildViewById(rootView, id);
      if (bottomSafeGuideLine == null) {
        break missingId;
      }

      id = R.id.centerColumn;
      ConstraintLayout centerColumn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerColumn == null) {
        break missingId;
      }

      id = R.id.chat_button;
      AppCompatImageView chatButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.chatUnreadBadge;
      AppCompatTextView chatUnreadBadge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatUnreadBadge == null) {
        break missingId;
      }

      // This view is checked for presence only and is not stored in the binding, but if it is
      // absent, bind still throws.
      id = R.id.chatUnreadBadgeSpace;
      Space chatUnreadBadgeSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (chatUnreadBadgeSpace == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another class fails here with
      // ClassCastException, not the missing-ID message, and only after the five lookups above have
      // passed.
      ConferenceViewHolder root = (ConferenceViewHolder) rootView;

      // controls0Space and controls1Space are also required but not kept.
      id = R.id.controls0Space;
      Space controls0Space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (controls0Space == null) {
        break missingId;
      }

      id = R.id.controls1Space;
      Space controls1Space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (controls1Space == null) {
        break missingId;
      }

      id = R.id.currentUserView;
      CurrentUserView currentUserView = (CurrentUserView) ViewBindings.findChildViewById(rootView, id);
      if (currentUserView == null) {
        break missingId;
      }

      // end_padding_guide_line is required but not stored. The stored field for this edge comes
      // from end_safe_guide_line.
      id = R.id.end_padding_guide_line;
      android.widget.Space endPaddingGuideLine =
          (android.widget.Space) ViewBindings.findChildViewById(rootView, id);
      if (endPaddingGuideLine == null) {
        break missingId;
      }

      // Both barriers are required even though neither is stored, so a layout without them cannot
      // be bound.
      id = R.id.end_safe_barrier;
      Barrier endSafeBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (endSafeBarrier == null) {
        break missingId;
      }

      id = R.id.end_safe_guide_line;
      android.widget.Space endSafeGuideLine =
          (android.widget.Space) ViewBindings.findChildViewById(rootView, id);
      if (endSafeGuideLine == null) {
        break missingId;
      }

      // The fragment container is required but not exposed. Code that needs it must find it on
      // getRoot() by its ID.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fullScreenOverlay;
      FullScreenOverlayView fullScreenOverlay =
          (FullScreenOverlayView) ViewBindings.findChildViewById(rootView, id);
      if (fullScreenOverlay == null) {
        break missingId;
      }

      id = R.id.instructorRequests;
      RecyclerView instructorRequests = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (instructorRequests == null) {
        break missingId;
      }

      id = R.id.link_button;
      AppCompatImageView linkButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.materials_button;
      AppCompatImageView materialsButton =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (materialsButton == null) {
        break missingId;
      }

      // The layout ID is more, while the field and constructor parameter are named moreButton.
      // getMore returns the same view.
      id = R.id.more;
      AppCompatImageView more = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.notes_button;
      AppCompatImageView notesButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (notesButton == null) {
        break missingId;
      }

      id = R.id.playbackControls;
      PlaybackControlsView playbackControls =
          (PlaybackControlsView) ViewBindings.findChildViewById(rootView, id);
      if (playbackControls == null) {
        break missingId;
      }

      id = R.id.popupOverlay;
      // There is no cast here, so any View class is accepted for popupOverlay; only its presence
      // matters.
      View popupOverlay = ViewBindings.findChildViewById(rootView, id);
      if (popupOverlay == null) {
        break missingId;
      }

      id = R.id.qa_button;
      AppCompatImageView qaButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (qaButton == null) {
        break missingId;
      }

      id = R.id.qaUnreadBadge;
      AppCompatTextView qaUnreadBadge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (qaUnreadBadge == null) {
        break missingId;
      }

      // qaUnreadBadgeSpace, reactions, reactionsOverlay and rightControls below are required as
      // well but are not stored.
      id = R.id.qaUnreadBadgeSpace;
      Space qaUnreadBadgeSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (qaUnreadBadgeSpace == null) {
        break missingId;
      }

      id = R.id.reactions;
      ConstraintLayout reactions = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }

      id = R.id.reactionsOverlay;
      ReactionView reactionsOverlay = (ReactionView) ViewBindings.findChildViewById(rootView, id);
      if (reactionsOverlay == null) {
        break missingId;
      }

      id = R.id.rightColumn;
      ConstraintLayout rightColumn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = R.id.rightControls;
      ConstraintLayout rightControls = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightControls == null) {
        break missingId;
      }

      id = R.id.screens_view_pager;
      ViewPager2 screensViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (screensViewPager == null) {
        break missingId;
      }

      id = R.id.simpleMaximize;
      AppCompatImageView simpleMaximize =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (simpleMaximize == null) {
        break missingId;
      }

      id = R.id.start_padding_guide_line;
      android.widget.Space startPaddingGuideLine =
          (android.widget.Space) ViewBindings.findChildViewById(rootView, id);
      if (startPaddingGuideLine == null) {
        break missingId;
      }

      id = R.id.start_safe_barrier;
      Barrier startSafeBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (startSafeBarrier == null) {
        break missingId;
      }

      id = R.id.start_safe_guide_line;
      android.widget.Space startSafeGuideLine =
          (android.widget.Space) ViewBindings.findChildViewById(rootView, id);
      if (startSafeGuideLine == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means every required ID in the tree was found.
      id = R.id.tabs_indicator;
      TabLayout tabsIndicator = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabsIndicator == null) {
        break missingId;
      }

      // root fills both the rootView and root parameters, which is why getRoot and the root
      // aliases return the same view.
      return new FragmentPlaybackBinding(root, bottomSafeGuideLine,
          centerColumn, chatButton, chatUnreadBadge, root, currentUserView, endSafeGuideLine,
          fullScreenOverlay, instructorRequests, linkButton, materialsButton, more,
          notesButton, playbackControls, qaButton, qaUnreadBadge, rightColumn, screensViewPager,
          simpleMaximize, startSafeGuideLine, tabsIndicator);
    }
    // This line is reached only through a break. getResourceName turns the int ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole: no partial binding is returned when any required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
