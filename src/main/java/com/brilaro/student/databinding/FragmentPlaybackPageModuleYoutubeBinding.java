/*
 * Binds the fragment_playback_page_module_youtube layout, a ConstraintLayout root holding a
 * YouTubePlayerView from the android-youtube-player library. inflate creates the layout with no
 * parent and passes it to bind. bind requires youtube_view and throws a NullPointerException
 * naming that ID when it is missing.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentPlaybackPageModuleYoutubeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YouTubePlayerView youtubeView;

  public FragmentPlaybackPageModuleYoutubeBinding(@NonNull ConstraintLayout rootView,
      @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackPageModuleYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with a null parent and attachToRoot false, so the caller must attach
    // getRoot() itself.
    return bind(inflater.inflate(R.layout.fragment_playback_page_module_youtube, null, false));
  }

  @NonNull
  public static FragmentPlaybackPageModuleYoutubeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of a different class fails with
      // ClassCastException, not the missing-ID message.
      return new FragmentPlaybackPageModuleYoutubeBinding((ConstraintLayout) rootView, youtubeView);
    }
    // youtube_view is the only lookup, so on this path id always equals R.id.youtube_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
