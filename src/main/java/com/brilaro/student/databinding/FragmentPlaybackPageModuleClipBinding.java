/*
 * Binds the fragment_playback_page_module_clip layout, a ConstraintLayout root holding one Media3
 * PlayerView. inflate creates the layout with no parent and passes it to bind. bind requires
 * exo_player_view and throws a NullPointerException naming that ID if it is absent.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPlaybackPageModuleClipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlayerView exoPlayerView;

  public FragmentPlaybackPageModuleClipBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView exoPlayerView) {
    this.rootView = rootView;
    this.exoPlayerView = exoPlayerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackPageModuleClipBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the caller must add getRoot()
    // to its container.
    return bind(inflater.inflate(R.layout.fragment_playback_page_module_clip, null, false));
  }

  @NonNull
  public static FragmentPlaybackPageModuleClipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exo_player_view;
      PlayerView exoPlayerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      // The root is cast without a lookup. If the root is not a ConstraintLayout, this throws
      // ClassCastException after the player view has been found.
      return new FragmentPlaybackPageModuleClipBinding((ConstraintLayout) rootView, exoPlayerView);
    }
    // exo_player_view is the only ID checked, so it is the only name this message can contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
