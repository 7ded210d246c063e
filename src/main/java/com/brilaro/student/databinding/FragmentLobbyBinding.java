/*
 * Gives typed access to the views of the fragment_lobby layout. A caller either inflates the
 * layout through inflate or hands an already inflated root to bind. bind looks up every required
 * id under that root in a fixed order and throws a NullPointerException naming the first absent
 * one; otherwise it passes the found views to the constructor. The instance holds only final
 * references, so it stays tied to the one view tree it was built from, and getRoot returns that
 * tree's ConstraintLayout.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.ui.view.TabView;
import com.brilaro.student.ui.view.VideoHolderView;
import com.brilaro.student.views.TipView;
import com.brilaro.student.views.UserAvatarView;
import com.brilaro.students.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per exposed view. Several ids that bind requires, such as the audio
 * mode container, the camera preview card and the user info card, have no field here; bind only
 * checks that they are present.
 */
public final class FragmentLobbyBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a descendant of it found by bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under the id audioOnlyModel rather than a name matching the field, so search the
   * layout for that id when changing this view.
   */
  @NonNull
  public final SwitchCompat audioOnlySwitch;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView backgroundButton;

  @NonNull
  public final AppCompatTextView cameraAccessLabel;

  @NonNull
  public final AppCompatImageView cameraButton;

  /**
   * Bound from the id camera_no_permission_contaienr, so a layout edit must keep that exact id or
   * bind fails.
   */
  @NonNull
  public final LinearLayoutCompat cameraNoPermissionContainer;

  @NonNull
  public final AppCompatTextView cameraOffLabel;

  @NonNull
  public final TabView configurationTabView;

  @NonNull
  public final AppCompatImageView editButton;

  /**
   * A Space found under end_safe_guide_line. It is exposed, while its barrier and the padding
   * guide line next to it are only required to exist.
   */
  @NonNull
  public final Space endSafeGuideLine;

  @NonNull
  public final AppCompatTextView grantAccessButton;

  @NonNull
  public final Button joinClassButton;

  @NonNull
  public final UserAvatarView largeUserAvatar;

  @NonNull
  public final AppCompatEditText largeUserName;

  @NonNull
  public final AppCompatCheckedTextView liveClass;

  @NonNull
  public final AppCompatTextView microphoneAccessLabel;

  @NonNull
  public final AppCompatImageView microphoneButton;

  @NonNull
  public final AppCompatTextView noCameraAccessLabel;

  @NonNull
  public final AppCompatTextView noMicrophoneAccessLabel;

  @NonNull
  public final AppCompatCheckedTextView playbackRoom;

  /**
   * A nested binding rather than a view: bind finds the progressHolder view and wraps it with
   * LayoutProgressLobbyBinding.bind, so the views of that included layout are reached through this
   * object.
   */
  @NonNull
  public final LayoutProgressLobbyBinding progressHolder;

  @NonNull
  public final TextView publicRooms;

  @NonNull
  public final UserAvatarView smallUserAvatar;

  @NonNull
  public final Space startSafeGuideLine;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final VideoHolderView videoHolder;

  public FragmentLobbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat audioOnlySwitch, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView backgroundButton, @NonNull AppCompatTextView cameraAccessLabel,
      @NonNull AppCompatImageView cameraButton,
      @NonNull LinearLayoutCompat cameraNoPermissionContainer,
      @NonNull AppCompatTextView cameraOffLabel, @NonNull TabView configurationTabView,
      @NonNull AppCompatImageView editButton, @NonNull Space endSafeGuideLine,
      @NonNull AppCompatTextView grantAccessButton, @NonNull Button joinClassButton,
      @NonNull UserAvatarView largeUserAvatar, @NonNull AppCompatEditText largeUserName,
      @NonNull AppCompatCheckedTextView liveClass,
      @NonNull AppCompatTextView microphoneAccessLabel, @NonNull AppCompatImageView microphoneButton,
      @NonNull AppCompatTextView noCameraAccessLabel,
      @NonNull AppCompatTextView noMicrophoneAccessLabel,
      @NonNull AppCompatCheckedTextView playbackRoom,
      @NonNull LayoutProgressLobbyBinding progressHolder, @NonNull TextView publicRooms,
      @NonNull UserAvatarView smallUserAvatar, @NonNull Space startSafeGuideLine,
      @NonNull AppCompatTextView title, @NonNull VideoHolderView videoHolder) {
    this.rootView = rootView;
    this.audioOnlySwitch = audioOnlySwitch;
    this.backButton = backButton;
    this.backgroundButton = backgroundButton;
    this.cameraAccessLabel = cameraAccessLabel;
    this.cameraButton = cameraButton;
    this.cameraNoPermissionContainer = cameraNoPermissionContainer;
    this.cameraOffLabel = cameraOffLabel;
    this.configurationTabView = configurationTabView;
    this.editButton = editButton;
    this.endSafeGuideLine = endSafeGuideLine;
    this.grantAccessButton = grantAccessButton;
    this.joinClassButton = joinClassButton;
    this.largeUserAvatar = largeUserAvatar;
    this.largeUserName = largeUserName;
    this.liveClass = liveClass;
    this.microphoneAccessLabel = microphoneAccessLabel;
    this.microphoneButton = microphoneButton;
    this.noCameraAccessLabel = noCameraAccessLabel;
    this.noMicrophoneAccessLabel = noMicrophoneAccessLabel;
    this.playbackRoom = playbackRoom;
    this.progressHolder = progressHolder;
    this.publicRooms = publicRooms;
    this.smallUserAvatar = smallUserAvatar;
    this.startSafeGuideLine = startSafeGuideLine;
    this.title = title;
    this.videoHolder = videoHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout on every call.
    return rootView;
  }

  @NonNull
  public static FragmentLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false. The returned tree is not attached
    // anywhere, and the root's layout parameters from XML are not applied, so the caller must add
    // it to a container itself.
    View root = inflater.inflate(R.layout.fragment_lobby, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentLobbyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets every failed lookup jump to the shared error path below with id
    // still holding the id just tried. Reaching the return inside the block means every lookup
    // succeeded.
    missingId: {
      // Each step assigns id before searching, so a null result reports this id. Moving an
      // assignment after its lookup would make the error name the wrong view.
      id = R.id.audio_mode_container;
      // findChildViewById searches beneath the root, not the root itself. The cast is checked only
      // at runtime, so an id that sits on a view of another class throws ClassCastException
      // instead of the missing-view error.
      MaterialCardView audioModeContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (audioModeContainer == null) {
        break missingId;
      }

      id = R.id.audioOnlyModel;
      SwitchCompat audioOnlySwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (audioOnlySwitch == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backgroundButton;
      AppCompatImageView backgroundButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundButton == null) {
        break missingId;
      }

      id = R.id.camera_access_label;
      AppCompatTextView cameraAccessLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraAccessLabel == null) {
        break missingId;
      }

      id = R.id.camera_button;
      AppCompatImageView cameraButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.camera_no_permission_contaienr;
      LinearLayoutCompat cameraNoPermissionContaienr = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (cameraNoPermissionContaienr == null) {
        break missingId;
      }

      id = R.id.camera_off_label;
      AppCompatTextView cameraOffLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraOffLabel == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      MaterialCardView cameraPreview = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.configuration_tab_view;
      TabView configurationTabView = (TabView) ViewBindings.findChildViewById(rootView, id);
      if (configurationTabView == null) {
        break missingId;
      }

      id = R.id.edit_button;
      AppCompatImageView editButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.end_padding_guide_line;
      Space endPaddingGuideLine = (Space) ViewBindings.findChildViewById(rootView, id);
      if (endPaddingGuideLine == null) {
        break missingId;
      }

      id = R.id.end_safe_barrier;
      Barrier endSafeBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (endSafeBarrier == null) {
        break missingId;
      }

      id = R.id.end_safe_guide_line;
      Space endSafeGuideLine = (Space) ViewBindings.findChildViewById(rootView, id);
      if (endSafeGuideLine == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.grant_access_button;
      AppCompatTextView grantAccessButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (grantAccessButton == null) {
        break missingId;
      }

      id = R.id.join_class_button;
      Button joinClassButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (joinClassButton == null) {
        break missingId;
      }

      id = R.id.large_user_avatar;
      UserAvatarView largeUserAvatar = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (largeUserAvatar == null) {
        break missingId;
      }

      id = R.id.large_user_name;
      AppCompatEditText largeUserName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (largeUserName == null) {
        break missingId;
      }

      id = R.id.live_class;
      AppCompatCheckedTextView liveClass = (AppCompatCheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (liveClass == null) {
        break missingId;
      }

      id = R.id.microphone_access_label;
      AppCompatTextView microphoneAccessLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (microphoneAccessLabel == null) {
        break missingId;
      }

      id = R.id.microphone_button;
      AppCompatImageView microphoneButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (microphoneButton == null) {
        break missingId;
      }

      id = R.id.no_camera_access_label;
      AppCompatTextView noCameraAccessLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noCameraAccessLabel == null) {
        break missingId;
      }

      id = R.id.no_microphone_access_label;
      AppCompatTextView noMicrophoneAccessLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noMicrophoneAccessLabel == null) {
        break missingId;
      }

      id = R.id.playback_room;
      AppCompatCheckedTextView playbackRoom = (AppCompatCheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (playbackRoom == null) {
        break missingId;
      }

      id = R.id.progressHolder;
      // Fetched as a plain View because it is the root of an included layout that gets its own
      // binding.
      View progressHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressHolder == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      LayoutProgressLobbyBinding binding_progressHolder = LayoutProgressLobbyBinding.bind(progressHolder);

      id = R.id.publicRooms;
      TextView publicRooms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (publicRooms == null) {
        break missingId;
      }

      id = R.id.small_user_avatar;
      UserAvatarView smallUserAvatar = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (smallUserAvatar == null) {
        break missingId;
      }

      id = R.id.start_padding_guide_line;
      Space startPaddingGuideLine = (Space) ViewBindings.findChildViewById(rootView, id);
      if (startPaddingGuideLine == null) {
        break missingId;
      }

      id = R.id.start_safe_barrier;
      Barrier startSafeBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (startSafeBarrier == null) {
        break missingId;
      }

      id = R.id.start_safe_guide_line;
      Space startSafeGuideLine = (Space) ViewBindings.findChildViewById(rootView, id);
      if (startSafeGuideLine == null) {
        break missingId;
      }

      id = R.id.tip;
      TipView tip = (TipView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Uses the fully qualified R class, which is the same com.brilaro.students.R imported above,
      // so it reads the same id table.
      id = com.brilaro.students.R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_info;
      ConstraintLayout userInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_info_container;
      MaterialCardView userInfoContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = R.id.vertical_guide_line;
      Guideline verticalGuideLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideLine == null) {
        break missingId;
      }

      id = R.id.video_holder;
      VideoHolderView videoHolder = (VideoHolderView) ViewBindings.findChildViewById(rootView, id);
      if (videoHolder == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast of rootView to ConstraintLayout
      // happens here, so a root of another type fails only after all lookups have run. Locals that
      // have no field are not passed on.
      return new FragmentLobbyBinding((ConstraintLayout) rootView, audioOnlySwitch, backButton,
          backgroundButton, cameraAccessLabel, cameraButton, cameraNoPermissionContaienr,
          cameraOffLabel, configurationTabView, editButton, endSafeGuideLine, grantAccessButton,
          joinClassButton, largeUserAvatar, largeUserName, liveClass, microphoneAccessLabel,
          microphoneButton, noCameraAccessLabel, noMicrophoneAccessLabel, playbackRoom,
          binding_progressHolder, publicRooms, smallUserAvatar, startSafeGuideLine, title,
          videoHolder);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message names the view as written in the layout. An id the
    // resources do not know would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing id ends in this one exception type. Nothing is partly built, since the
    // constructor is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
