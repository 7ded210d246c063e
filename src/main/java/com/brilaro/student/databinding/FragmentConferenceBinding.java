/*
 * Wraps the views of the fragment_conference layout in one object with a typed, final field for
 * each view the rest of the app reads. Callers use inflate, which inflates the layout and passes
 * its root to bind, or they call bind directly on an already inflated root. bind looks up every
 * required child by id in a fixed order and stops at the first one that is absent, throwing with
 * that id's resource name. Only when every lookup succeeds does it call the constructor, which
 * just stores the references. Several lookups only prove that a view exists and keep no field for
 * it, and the progressHolder child is wrapped in its own nested binding rather than kept as a raw
 * view.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.ui.view.VideoHolderView;
import com.brilaro.student.views.ConferenceViewHolder;
import com.brilaro.student.views.CurrentUserControlsView;
import com.brilaro.student.views.CurrentUserView;
import com.brilaro.student.views.FullScreenOverlayView;
import com.brilaro.student.views.HintView;
import com.brilaro.student.views.ReactionView;
import com.brilaro.student.views.RecordingStatusView;
import com.brilaro.student.views.TimerStatusView;
import com.brilaro.students.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so getRoot is the view a host attaches or returns. Every field is final
 * and set once in the constructor, so an instance never changes after bind returns it.
 */
public final class FragmentConferenceBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it was given to ConferenceViewHolder, so the
   * layout root must be of that class.
   */
  @NonNull
  public final ConferenceViewHolder rootView;

  @NonNull
  public final TextView audioOnly;

  /**
   * Held as a Space, a view that takes up room but draws nothing. The same holds for the other two
   * guide-line fields.
   */
  @NonNull
  public final Space bottomSafeGuideLine;

  @NonNull
  public final RelativeLayout centerColumn;

  @NonNull
  public final AppCompatImageView changeTableButton;

  @NonNull
  public final AppCompatImageView chatButton;

  @NonNull
  public final AppCompatTextView chatUnreadBadge;

  @NonNull
  public final TextView classModeChangeLabel;

  @NonNull
  public final TextView classModeChangeText;

  @NonNull
  public final CardView classModeChangeView;

  @NonNull
  public final ImageView closeFullscreenParticipant;

  /**
   * The same object as rootView. bind casts the root a second time instead of looking up a child,
   * so both fields point at one instance.
   */
  @NonNull
  public final ConferenceViewHolder conferenceHolder;

  @NonNull
  public final CurrentUserView currentUserView;

  @NonNull
  public final FrameLayout emptyPodium;

  @NonNull
  public final Space endSafeGuideLine;

  @NonNull
  public final FullScreenOverlayView fullScreenOverlay;

  @NonNull
  public final VideoHolderView fullScreenParticipant;

  @NonNull
  public final FrameLayout fullscreenParticipantWrapper;

  @NonNull
  public final CurrentUserControlsView fullscreenUserControls;

  @NonNull
  public final RecyclerView instructorRequests;

  @NonNull
  public final RecyclerView instructors;

  @NonNull
  public final ConstraintLayout leftColumn;

  @NonNull
  public final AppCompatImageView maximize;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final LinearLayout mutedOverlay;

  @NonNull
  public final AppCompatImageView notesButton;

  @NonNull
  public final RecyclerView podiumParticipants;

  @NonNull
  public final ConstraintLayout podiumRecyclerHolder;

  @NonNull
  public final LinearLayout podiumScrollIndicatorBottom;

  @NonNull
  public final LinearLayout podiumScrollIndicatorTop;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View popupOverlay;

  /**
   * A nested binding, not a view. Reach its views through this object, and reach its top-level
   * view through its getRoot.
   */
  @NonNull
  public final LayoutProgressBinding progressHolder;

  @NonNull
  public final AppCompatImageView qaButton;

  @NonNull
  public final AppCompatImageView qaLock;

  @NonNull
  public final AppCompatTextView qaUnreadBadge;

  /**
   * A HintView from the app's own views package, not a platform button, even though the name
   * suggests a button.
   */
  @NonNull
  public final HintView raiseHandButton;

  @NonNull
  public final ProgressBar raiseHandLoading;

  @NonNull
  public final AppCompatImageView reactionsButton;

  @NonNull
  public final ReactionView reactionsOverlay;

  @NonNull
  public final RecordingStatusView recording;

  @NonNull
  public final ConstraintLayout rightColumn;

  @NonNull
  public final TextView roomMode;

  @NonNull
  public final ViewPager2 screensViewPager;

  @NonNull
  public final Space startSafeGuideLine;

  @NonNull
  public final View statusDivider;

  @NonNull
  public final AppCompatImageView tableLock;

  @NonNull
  public final TabLayout tabsIndicator;

  @NonNull
  public final TimerStatusView timerView;

  @NonNull
  public final LinearLayout topControls;

  @NonNull
  public final Button unmute;

  public FragmentConferenceBinding(@NonNull ConferenceViewHolder rootView,
      @NonNull TextView audioOnly, @NonNull Space bottomSafeGuideLine,
      @NonNull RelativeLayout centerColumn, @NonNull AppCompatImageView changeTableButton,
      @NonNull AppCompatImageView chatButton, @NonNull AppCompatTextView chatUnreadBadge,
      @NonNull TextView classModeChangeLabel, @NonNull TextView classModeChangeText,
      @NonNull CardView classModeChangeView, @NonNull ImageView closeFullscreenParticipant,
      @NonNull ConferenceViewHolder conferenceHolder, @NonNull CurrentUserView currentUserView,
      @NonNull FrameLayout emptyPodium, @NonNull Space endSafeGuideLine,
      @NonNull FullScreenOverlayView fullScreenOverlay, @NonNull VideoHolderView fullScreenParticipant,
      @NonNull FrameLayout fullscreenParticipantWrapper,
      @NonNull CurrentUserControlsView fullscreenUserControls,
      @NonNull RecyclerView instructorRequests, @NonNull RecyclerView instructors,
      @NonNull ConstraintLayout leftColumn, @NonNull AppCompatImageView maximize,
      @NonNull AppCompatImageView more, @NonNull LinearLayout mutedOverlay,
      @NonNull AppCompatImageView notesButton, @NonNull RecyclerView podiumParticipants,
      @NonNull ConstraintLayout podiumRecyclerHolder,
      @NonNull LinearLayout podiumScrollIndicatorBottom,
      @NonNull LinearLayout podiumScrollIndicatorTop, @NonNull View popupOverlay,
      @NonNull LayoutProgressBinding progressHolder, @NonNull AppCompatImageView qaButton,
      @NonNull AppCompatImageView qaLock, @NonNull AppCompatTextView qaUnreadBadge,
      @NonNull HintView raiseHandButton, @NonNull ProgressBar raiseHandLoading,
      @NonNull AppCompatImageView reactionsButton, @NonNull ReactionView reactionsOverlay,
      @NonNull RecordingStatusView recording, @NonNull ConstraintLayout rightColumn,
      @NonNull TextView roomMode, @NonNull ViewPager2 screensViewPager,
      @NonNull Space startSafeGuideLine, @NonNull View statusDivider,
      @NonNull AppCompatImageView tableLock, @NonNull TabLayout tabsIndicator,
      @NonNull TimerStatusView timerView, @NonNull LinearLayout topControls,
      @NonNull Button unmute) {
    // In bind, this argument and conferenceHolder receive the same instance, because both come
    // from casting the root.
    this.rootView = rootView;
    this.audioOnly = audioOnly;
    this.bottomSafeGuideLine = bottomSafeGuideLine;
    this.centerColumn = centerColumn;
    this.changeTableButton = changeTableButton;
    this.chatButton = chatButton;
    this.chatUnreadBadge = chatUnreadBadge;
    this.classModeChangeLabel = classModeChangeLabel;
    this.classModeChangeText = classModeChangeText;
    this.classModeChangeView = classModeChangeView;
    this.closeFullscreenParticipant = closeFullscreenParticipant;
    this.conferenceHolder = conferenceHolder;
    this.currentUserView = currentUserView;
    this.emptyPodium = emptyPodium;
    this.endSafeGuideLine = endSafeGuideLine;
    this.fullScreenOverlay = fullScreenOverlay;
    this.fullScreenParticipant = fullScreenParticipant;
    this.fullscreenParticipantWrapper = fullscreenParticipantWrapper;
    this.fullscreenUserControls = fullscreenUserControls;
    this.instructorRequests = instructorRequests;
    this.instructors = instructors;
    this.leftColumn = leftColumn;
    this.maximize = maximize;
    this.more = more;
    this.mutedOverlay = mutedOverlay;
    this.notesButton = notesButton;
    this.podiumParticipants = podiumParticipants;
    this.podiumRecyclerHolder = podiumRecyclerHolder;
    this.podiumScrollIndicatorBottom = podiumScrollIndicatorBottom;
    this.podiumScrollIndicatorTop = podiumScrollIndicatorTop;
    this.popupOverlay = popupOverlay;
    this.progressHolder = progressHolder;
    this.qaButton = qaButton;
    this.qaLock = qaLock;
    this.qaUnreadBadge = qaUnreadBadge;
    this.raiseHandButton = raiseHandButton;
    this.raiseHandLoading = raiseHandLoading;
    this.reactionsButton = reactionsButton;
    this.reactionsOverlay = reactionsOverlay;
    this.recording = recording;
    this.rightColumn = rightColumn;
    this.roomMode = roomMode;
    this.screensViewPager = screensViewPager;
    this.startSafeGuideLine = startSafeGuideLine;
    this.statusDivider = statusDivider;
    this.tableLock = tableLock;
    this.tabsIndicator = tabsIndicator;
    this.timerView = timerView;
    this.topControls = topControls;
    this.unmute = unmute;
  }

  /**
   * Satisfies the ViewBinding contract by returning the stored root unchanged.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Convenience path for a caller with no parent ViewGroup to inflate into. The result is built
   * exactly as if bind had been called on a freshly inflated view.
   */
  @NonNull
  public static FragmentConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a detached view, and layout_ attributes on the
    // root element are not turned into LayoutParams because no parent type exists to build them.
    // The caller must add the root to a container itself. Any failure in bind, such as a missing
    // child or a root of the wrong class, comes out of this call.
    return bind(inflater.inflate(R.layout.fragment_conference, null, false));
  }

  /**
   * The root must be a ConferenceViewHolder that contains every id looked up below. A view with a
   * required id but an unexpected class fails with a ClassCastException at the typed assignment,
   * not with the missing-view exception.
   */
  @NonNull
  public static FragmentConferenceBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one leads to the exception below.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the throw at the
    // end. Because id is assigned before each lookup, it still holds the id that failed when the
    // block is left. Example: if audioOnly is found but bottom_safe_guide_line is not, id holds
    // R.id.bottom_safe_guide_line when the break runs.
    missingId: {
      id = R.id.audioOnly;
      // findChildViewById searches beneath rootView and returns null when no match exists. Its
      // generic return type is cast to the declared local type at this assignment.
      TextView audioOnly = ViewBindings.findChildViewById(rootView, id);
      if (audioOnly == null) {
        break missingId;
      }

      id = R.id.bottom_safe_guide_line;
      Space bottomSafeGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSafeGuideLine == null) {
        break missingId;
      }

      id = R.id.centerColumn;
      RelativeLayout centerColumn = ViewBindings.findChildViewById(rootView, id);
      if (centerColumn == null) {
        break missingId;
      }

      id = R.id.change_table_button;
      AppCompatImageView changeTableButton = ViewBindings.findChildViewById(rootView, id);
      if (changeTableButton == null) {
        break missingId;
      }

      id = R.id.chat_button;
      AppCompatImageView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.chatUnreadBadge;
      AppCompatTextView chatUnreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (chatUnreadBadge == null) {
        break missingId;
      }

      // Checked only for presence. The reference is never passed to the constructor, so removing
      // this view from the layout makes bind throw even though no field exposes it.
      id = R.id.chatUnreadBadgeSpace;
      Space chatUnreadBadgeSpace = ViewBindings.findChildViewById(rootView, id);
      if (chatUnreadBadgeSpace == null) {
        break missingId;
      }

      id = R.id.classModeChangeLabel;
      TextView classModeChangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (classModeChangeLabel == null) {
        break missingId;
      }

      id = R.id.classModeChangeText;
      TextView classModeChangeText = ViewBindings.findChildViewById(rootView, id);
      if (classModeChangeText == null) {
        break missingId;
      }

      id = R.id.classModeChangeView;
      CardView classModeChangeView = ViewBindings.findChildViewById(rootView, id);
      if (classModeChangeView == null) {
        break missingId;
      }

      id = R.id.closeFullscreenParticipant;
      ImageView closeFullscreenParticipant = ViewBindings.findChildViewById(rootView, id);
      if (closeFullscreenParticipant == null) {
        break missingId;
      }

      // No lookup and no change to id. If the root is not a ConferenceViewHolder, this line throws
      // a ClassCastException, and the missing-view message is never built.
      ConferenceViewHolder conferenceHolder = (ConferenceViewHolder) rootView;

      // controls0Space and controls1Space are presence checks only, like the other lookups whose
      // locals are not handed to the constructor.
      id = R.id.controls0Space;
      Space controls0Space = ViewBindings.findChildViewById(rootView, id);
      if (controls0Space == null) {
        break missingId;
      }

      id = R.id.controls1Space;
      Space controls1Space = ViewBindings.findChildViewById(rootView, id);
      if (controls1Space == null) {
        break missingId;
      }

      id = R.id.currentUserView;
      CurrentUserView currentUserView = ViewBindings.findChildViewById(rootView, id);
      if (currentUserView == null) {
        break missingId;
      }

      id = R.id.emptyPodium;
      FrameLayout emptyPodium = ViewBindings.findChildViewById(rootView, id);
      if (emptyPodium == null) {
        break missingId;
      }

      id = R.id.end_padding_guide_line;
      Space endPaddingGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endPaddingGuideLine == null) {
        break missingId;
      }

      // A ConstraintLayout Barrier, a helper that is not drawn. It is required here, but bind
      // keeps no reference to it.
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

      id = R.id.fullScreenOverlay;
      FullScreenOverlayView fullScreenOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenOverlay == null) {
        break missingId;
      }

      id = R.id.fullScreenParticipant;
      VideoHolderView fullScreenParticipant = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenParticipant == null) {
        break missingId;
      }

      id = R.id.fullscreenParticipantWrapper;
      FrameLayout fullscreenParticipantWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenParticipantWrapper == null) {
        break missingId;
      }

      id = R.id.fullscreenUserControls;
      CurrentUserControlsView fullscreenUserControls = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenUserControls == null) {
        break missingId;
      }

      id = R.id.instructorRequests;
      RecyclerView instructorRequests = ViewBindings.findChildViewById(rootView, id);
      if (instructorRequests == null) {
        break missingId;
      }

      id = R.id.instructors;
      RecyclerView instructors = ViewBindings.findChildViewById(rootView, id);
      if (instructors == null) {
        break missingId;
      }

      // Required but discarded. instructorsHolder, modeHolder, podiumHolder, podiumWrapper,
      // reactions and rightControls all follow this pattern of a container whose presence is
      // enforced without a field.
      id = R.id.instructorsHolder;
      LinearLayout instructorsHolder = ViewBindings.findChildViewById(rootView, id);
      if (instructorsHolder == null) {
        break missingId;
      }

      id = R.id.leftColumn;
      ConstraintLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = R.id.maximize;
      AppCompatImageView maximize = ViewBindings.findChildViewById(rootView, id);
      if (maximize == null) {
        break missingId;
      }

      id = R.id.modeHolder;
      LinearLayout modeHolder = ViewBindings.findChildViewById(rootView, id);
      if (modeHolder == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.mutedOverlay;
      LinearLayout mutedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mutedOverlay == null) {
        break missingId;
      }

      id = R.id.notes_button;
      AppCompatImageView notesButton = ViewBindings.findChildViewById(rootView, id);
      if (notesButton == null) {
        break missingId;
      }

      id = R.id.podiumHolder;
      LinearLayout podiumHolder = ViewBindings.findChildViewById(rootView, id);
      if (podiumHolder == null) {
        break missingId;
      }

      id = R.id.podiumParticipants;
      RecyclerView podiumParticipants = ViewBindings.findChildViewById(rootView, id);
      if (podiumParticipants == null) {
        break missingId;
      }

      id = R.id.podiumRecyclerHolder;
      ConstraintLayout podiumRecyclerHolder = ViewBindings.findChildViewById(rootView, id);
      if (podiumRecyclerHolder == null) {
        break missingId;
      }

      id = R.id.podiumScrollIndicatorBottom;
      LinearLayout podiumScrollIndicatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (podiumScrollIndicatorBottom == null) {
        break missingId;
      }

      id = R.id.podiumScrollIndicatorTop;
      LinearLayout podiumScrollIndicatorTop = ViewBindings.findChildViewById(rootView, id);
      if (podiumScrollIndicatorTop == null) {
        break missingId;
      }

      id = R.id.podiumWrapper;
      LinearLayout podiumWrapper = ViewBindings.findChildViewById(rootView, id);
      if (podiumWrapper == null) {
        break missingId;
      }

      id = R.id.popupOverlay;
      View popupOverlay = ViewBindings.findChildViewById(rootView, id);
      if (popupOverlay == null) {
        break missingId;
      }

      // Fetched as a plain View because it only becomes useful once the nested binding below wraps
      // it.
      id = R.id.progressHolder;
      View progressHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressHolder == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside this child. If one of those fails, its
      // exception leaves this method directly and does not pass through the missingId block, so
      // the message names an id from the nested layout.
      LayoutProgressBinding binding_progressHolder = LayoutProgressBinding.bind(progressHolder);

      id = R.id.qa_button;
      AppCompatImageView qaButton = ViewBindings.findChildViewById(rootView, id);
      if (qaButton == null) {
        break missingId;
      }

      id = R.id.qaLock;
      AppCompatImageView qaLock = ViewBindings.findChildViewById(rootView, id);
      if (qaLock == null) {
        break missingId;
      }

      id = R.id.qaUnreadBadge;
      AppCompatTextView qaUnreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (qaUnreadBadge == null) {
        break missingId;
      }

      // Like chatUnreadBadgeSpace, a required spacer with no field.
      id = R.id.qaUnreadBadgeSpace;
      Space qaUnreadBadgeSpace = ViewBindings.findChildViewById(rootView, id);
      if (qaUnreadBadgeSpace == null) {
        break missingId;
      }

      id = R.id.raise_hand_button;
      HintView raiseHandButton = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandButton == null) {
        break missingId;
      }

      id = R.id.raise_hand_loading;
      ProgressBar raiseHandLoading = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandLoading == null) {
        break missingId;
      }

      id = R.id.reactions;
      ConstraintLayout reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }

      id = R.id.reactionsButton;
      AppCompatImageView reactionsButton = ViewBindings.findChildViewById(rootView, id);
      if (reactionsButton == null) {
        break missingId;
      }

      id = R.id.reactionsOverlay;
      ReactionView reactionsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (reactionsOverlay == null) {
        break missingId;
      }

      id = R.id.recording;
      RecordingStatusView recording = ViewBindings.findChildViewById(rootView, id);
      if (recording == null) {
        break missingId;
      }

      id = R.id.rightColumn;
      ConstraintLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = R.id.rightControls;
      ConstraintLayout rightControls = ViewBindings.findChildViewById(rootView, id);
      if (rightControls == null) {
        break missingId;
      }

      id = R.id.roomMode;
      TextView roomMode = ViewBindings.findChildViewById(rootView, id);
      if (roomMode == null) {
        break missingId;
      }

      id = R.id.screens_view_pager;
      ViewPager2 screensViewPager = ViewBindings.findChildViewById(rootView, id);
      if (screensViewPager == null) {
        break missingId;
      }

      // The start padding guide line and start safe barrier mirror the end-side pair above. All
      // four are required, and none of them is stored.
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

      id = R.id.statusDivider;
      View statusDivider = ViewBindings.findChildViewById(rootView, id);
      if (statusDivider == null) {
        break missingId;
      }

      id = R.id.tableLock;
      AppCompatImageView tableLock = ViewBindings.findChildViewById(rootView, id);
      if (tableLock == null) {
        break missingId;
      }

      id = R.id.tablesBadgeSpace;
      Space tablesBadgeSpace = ViewBindings.findChildViewById(rootView, id);
      if (tablesBadgeSpace == null) {
        break missingId;
      }

      id = R.id.tabs_indicator;
      TabLayout tabsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabsIndicator == null) {
        break missingId;
      }

      id = R.id.timerView;
      TimerStatusView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // Looked up as a Space whatever its name suggests. A Barrier or any other non-Space view
      // with this id fails at the cast.
      id = R.id.topBarrier;
      Space topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.topControls;
      LinearLayout topControls = ViewBindings.findChildViewById(rootView, id);
      if (topControls == null) {
        break missingId;
      }

      // The last lookup. Reaching the return means every id above was found with a compatible
      // class.
      id = R.id.unmute;
      Button unmute = ViewBindings.findChildViewById(rootView, id);
      if (unmute == null) {
        break missingId;
      }

      // Casts rootView again for the root field, so rootView and conferenceHolder refer to the
      // same object. The nested LayoutProgressBinding is passed in place of the raw progressHolder
      // view. The locals that were only presence-checked are left out, which is why the argument
      // list is shorter than the list of lookups.
      return new FragmentConferenceBinding((ConferenceViewHolder) rootView, audioOnly,
          bottomSafeGuideLine, centerColumn, changeTableButton, chatButton, chatUnreadBadge,
          classModeChangeLabel, classModeChangeText, classModeChangeView, closeFullscreenParticipant,
          conferenceHolder, currentUserView, emptyPodium, endSafeGuideLine, fullScreenOverlay,
          fullScreenParticipant, fullscreenParticipantWrapper, fullscreenUserControls,
          instructorRequests, instructors, leftColumn, maximize, more, mutedOverlay, notesButton,
          podiumParticipants, podiumRecyclerHolder, podiumScrollIndicatorBottom,
          podiumScrollIndicatorTop, popupOverlay, binding_progressHolder, qaButton, qaLock,
          qaUnreadBadge, raiseHandButton, raiseHandLoading, reactionsButton, reactionsOverlay,
          recording, rightColumn, roomMode, screensViewPager, startSafeGuideLine, statusDivider,
          tableLock, tabsIndicator, timerView, topControls, unmute);
    }
    // Reached only through a break, so id is the first lookup that returned null. getResourceName
    // gives the full package:type/entry form, for example something like
    // yourpackage:id/bottom_safe_guide_line, which is more useful in a crash log than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so neither inflate nor bind declares it. A
    // caller that wants to recover from a mismatched layout has to catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
