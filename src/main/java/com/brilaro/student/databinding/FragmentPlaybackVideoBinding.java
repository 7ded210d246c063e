/*
 * Binds the fragment_playback_video layout, a ConstraintLayout root holding an empty-state block,
 * a Media3 PlayerView, a poll view, a nested quick-poll layout and a YouTubePlayerView. inflate
 * creates the layout with no parent and hands it to bind. bind checks each child in a fixed order
 * and binds the quick-poll subtree through FragmentVeldaTroBinding, storing that nested binding
 * instead of the raw view. The first required ID that is missing ends bind with a
 * NullPointerException naming it.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.student.ui.view.PollView;
import com.brilaro.students.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentPlaybackVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptySubtitle;

  @NonNull
  public final TextView emptyTitle;

  /**
   * Both this PlayerView and youtubeView must exist in the layout for the bind to succeed, even
   * though callers may use only one of them at a time.
   */
  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final PollView pollView;

  /**
   * This field holds a nested binding, not a view. The subtree found under the quick_poll_view ID
   * is bound as its own FragmentVeldaTroBinding, and that subtree's views are read through this
   * object.
   */
  @NonNull
  public final FragmentVeldaTroBinding veldaTroView;

  @NonNull
  public final YouTubePlayerView youtubeView;

  /**
   * veldaTroView must be a binding already built for a view inside rootView; the constructor does
   * not check this.
   */
  public FragmentPlaybackVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout empty, @NonNull TextView emptySubtitle, @NonNull TextView emptyTitle,
      @NonNull PlayerView exoPlayerView, @NonNull PollView pollView,
      @NonNull FragmentVeldaTroBinding veldaTroView, @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
    this.exoPlayerView = exoPlayerView;
    this.pollView = pollView;
    this.veldaTroView = veldaTroView;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root unattached, so the caller must add getRoot() to a container.
    return bind(inflater.inflate(R.layout.fragment_playback_video, null, false));
  }

  /**
   * Lookups run in this order, and the first absent ID is the one reported. A nested bind failure
   * throws from FragmentVeldaTroBinding itself before youtube_view is checked.
   */
  @NonNull
  public static FragmentPlaybackVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // empty, emptySubtitle and emptyTitle are all required, so a layout without the empty-state
      // block cannot be bound even when it is never shown.
      id = R.id.empty;
      LinearLayout empty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.emptySubtitle;
      TextView emptySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.exo_player_view;
      PlayerView exoPlayerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.poll_view;
      PollView pollView = (PollView) ViewBindings.findChildViewById(rootView, id);
      if (pollView == null) {
        break missingId;
      }

      id = R.id.quick_poll_view;
      // This is looked up as a plain View under the ID quick_poll_view, which differs from the
      // field name veldaTroView.
      View veldaTroView = ViewBindings.findChildViewById(rootView, id);
      if (veldaTroView == null) {
        break missingId;
      }
      // This runs only after the null check, so FragmentVeldaTroBinding.bind always receives a
      // non-null view. The call does not change id, which still equals R.id.quick_poll_view until
      // the next lookup replaces it.
      FragmentVeldaTroBinding binding_veldaTroView = FragmentVeldaTroBinding.bind(veldaTroView);

      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      // The nested binding, not the raw quick_poll_view View, is passed to the constructor. The
      // root is cast here, so a root that is not a ConstraintLayout fails with ClassCastException.
      return new FragmentPlaybackVideoBinding((ConstraintLayout) rootView, empty, emptySubtitle,
          emptyTitle, exoPlayerView, pollView, binding_veldaTroView, youtubeView);
    }
    // id holds the ID of the lookup that failed in this method. A failure inside the nested bind
    // never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
