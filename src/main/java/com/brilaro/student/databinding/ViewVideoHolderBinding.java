/*
 * Binds a video tile layout: its root plus fifteen children for the video renderer, avatar, user
 * name, role and host tags, audio state icons, sound wave, speaking overlay, reaction and a more
 * button. There is only bind and no inflate, so callers must already hold an inflated root view.
 * bind searches twenty ids in a fixed order and fails on the first missing one. The four
 * guidelines and the sound icon barrier must exist but are not kept as fields.
 */
package com.brilaro.student.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.ui.view.SoundWaveView;
import com.brilaro.student.views.ParticipantRenderer;
import com.brilaro.student.views.SpeakingOverlayView;
import com.brilaro.student.views.UserAvatarView;
import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class ViewVideoHolderBinding implements ViewBinding {
  /**
   * The root is typed as View rather than a layout class, so getRoot returns exactly the view
   * given to bind, with no cast applied.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView audioStateBlock;

  @NonNull
  public final AppCompatImageView audioStateIcon;

  @NonNull
  public final UserAvatarView avatarImage;

  @NonNull
  public final View background;

  @NonNull
  public final View gradientOverlay;

  @NonNull
  public final TextView hostTag;

  /**
   * infoContainer is a nested ConstraintLayout. The lookup searches the whole subtree, so this
   * view may sit at any depth below the root.
   */
  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final FrameLayout reaction;

  @NonNull
  public final AppCompatTextView reactionText;

  @NonNull
  public final TextView roleTag;

  @NonNull
  public final SoundWaveView soundWave;

  @NonNull
  public final SpeakingOverlayView speakingOverlay;

  @NonNull
  public final ParticipantRenderer videoRenderer;

  @NonNull
  public final AppCompatTextView videoUserName;

  /**
   * There are sixteen parameters, root first, in the same order as the fields, and bind passes
   * them positionally.
   */
  public ViewVideoHolderBinding(@NonNull View rootView,
      @NonNull AppCompatImageView audioStateBlock, @NonNull AppCompatImageView audioStateIcon,
      @NonNull UserAvatarView avatarImage, @NonNull View background,
      @NonNull View gradientOverlay, @NonNull TextView hostTag,
      @NonNull ConstraintLayout infoContainer, @NonNull ImageView moreBtn,
      @NonNull FrameLayout reaction, @NonNull AppCompatTextView reactionText,
      @NonNull TextView roleTag, @NonNull SoundWaveView soundWave,
      @NonNull SpeakingOverlayView speakingOverlay, @NonNull ParticipantRenderer videoRenderer,
      @NonNull AppCompatTextView videoUserName) {
    this.rootView = rootView;
    this.audioStateBlock = audioStateBlock;
    this.audioStateIcon = audioStateIcon;
    this.avatarImage = avatarImage;
    this.background = background;
    this.gradientOverlay = gradientOverlay;
    this.hostTag = hostTag;
    this.infoContainer = infoContainer;
    this.moreBtn = moreBtn;
    this.reaction = reaction;
    this.reactionText = reactionText;
    this.roleTag = roleTag;
    this.soundWave = soundWave;
    this.speakingOverlay = speakingOverlay;
    this.videoRenderer = videoRenderer;
    this.videoUserName = videoUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only factory. Callers must inflate the layout themselves, with whatever parent
   * they need, and pass the root in.
   */
  @NonNull
  public static ViewVideoHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup returns a matching view below the root. When one returns null, the break skips
      // every later lookup and leaves id on the missing view.
      id = R.id.audio_state_block;
      AppCompatImageView audioStateBlock = ViewBindings.findChildViewById(rootView, id);
      if (audioStateBlock == null) {
        break missingId;
      }

      id = R.id.audio_state_icon;
      AppCompatImageView audioStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioStateIcon == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      UserAvatarView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // background and gradientOverlay are typed as View, so a view of any class with these ids
      // passes.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.gradientOverlay;
      View gradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gradientOverlay == null) {
        break missingId;
      }

      // The four guidelines and, further down, the sound icon barrier are checked only for
      // presence. Each missing one makes bind throw, but none is passed to the constructor.
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.hostTag;
      TextView hostTag = ViewBindings.findChildViewById(rootView, id);
      if (hostTag == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.reaction;
      FrameLayout reaction = ViewBindings.findChildViewById(rootView, id);
      if (reaction == null) {
        break missingId;
      }

      id = R.id.reactionText;
      AppCompatTextView reactionText = ViewBindings.findChildViewById(rootView, id);
      if (reactionText == null) {
        break missingId;
      }

      id = R.id.roleTag;
      TextView roleTag = ViewBindings.findChildViewById(rootView, id);
      if (roleTag == null) {
        break missingId;
      }

      // sound_icon_barrier must be a ConstraintLayout Barrier; a view of another class under this
      // id fails at this assignment with ClassCastException.
      id = R.id.sound_icon_barrier;
      Barrier soundIconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (soundIconBarrier == null) {
        break missingId;
      }

      id = R.id.sound_wave;
      SoundWaveView soundWave = ViewBindings.findChildViewById(rootView, id);
      if (soundWave == null) {
        break missingId;
      }

      id = R.id.speakingOverlay;
      SpeakingOverlayView speakingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (speakingOverlay == null) {
        break missingId;
      }

      // video_renderer must resolve to a ParticipantRenderer; the cast to that type happens at
      // this assignment.
      id = R.id.video_renderer;
      ParticipantRenderer videoRenderer = ViewBindings.findChildViewById(rootView, id);
      if (videoRenderer == null) {
        break missingId;
      }

      id = R.id.video_user_name;
      AppCompatTextView videoUserName = ViewBindings.findChildViewById(rootView, id);
      if (videoUserName == null) {
        break missingId;
      }

      // Reaching here means all twenty ids were found. rootView goes in uncast, so its concrete
      // type is whatever the caller passed.
      return new ViewVideoHolderBinding(rootView, audioStateBlock, audioStateIcon, avatarImage,
          background, gradientOverlay, hostTag, infoContainer, moreBtn, reaction, reactionText,
          roleTag, soundWave, speakingOverlay, videoRenderer, videoUserName);
    }
    // For example, if every lookup through roleTag succeeds but sound_icon_barrier is absent, id
    // equals R.id.sound_icon_barrier and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
