/*
 * Binds the video clip layout, which must contain both a media3 PlayerView and a
 * YouTubePlayerView, plus stop and volume views. bind checks the four ids in order and throws
 * naming the first missing one. inflate builds the layout without a parent and feeds it to bind.
 * The getters return the same objects as the public fields.
 */
package com.brilaro.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

import com.brilaro.students.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentVideoClipBinding implements ViewBinding {

	public final Button stopButton;

	public final ConstraintLayout root;

	public final PlayerView playerView;

	/**
	 * The view under volume must be an AppCompatImageView or a subclass, since the lookup result
	 * is cast to that type.
	 */
	public final AppCompatImageView volumeButton;

	public final YouTubePlayerView youtubePlayerView;

	public FragmentVideoClipBinding(@NonNull final ConstraintLayout rootView, @NonNull final PlayerView playerView, @NonNull final Button stopButton, @NonNull final AppCompatImageView volumeButton, @NonNull final YouTubePlayerView youtubePlayerView) {
		this.root = rootView;
		this.playerView = playerView;
		this.stopButton = stopButton;
		this.volumeButton = volumeButton;
		this.youtubePlayerView = youtubePlayerView;
	}

	/** The views under their layout ids' names (exo_player_view, stopVideo, volume, youtube_view), as the clip page reads them. */
	public PlayerView getExoPlayerView() { return playerView; }
	public Button getStopVideo() { return stopButton; }
	public AppCompatImageView getVolume() { return volumeButton; }
	public YouTubePlayerView getYoutubeView() { return youtubePlayerView; }

	@Override
    @NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static FragmentVideoClipBinding bind(@NonNull final View view) {
		int id;
		missingId: {
			id = R.id.exo_player_view;
			PlayerView playerView = ViewBindings.findChildViewById(view, id);
			if (playerView != null) {
				id = R.id.stopVideo;
				Button stopButton = ViewBindings.findChildViewById(view, id);
				if (stopButton != null) {
					id = R.id.volume;
					AppCompatImageView volumeButton = ViewBindings.findChildViewById(view, id);
					if (volumeButton != null) {
						id = R.id.youtube_view;
						YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(view, id);
						if (youtubePlayerView != null) {
							// Both players are required, so a layout without youtube_view fails
							// even when exo_player_view is present. A root that is not a
							// ConstraintLayout fails the cast here.
							return new FragmentVideoClipBinding((ConstraintLayout) view, playerView, stopButton, volumeButton, youtubePlayerView);
						}
					}
				}
			}
			break missingId;
		}
		// With id left at the failed lookup, the message is the fixed prefix followed by that
		// view's full resource name.
		final String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@NonNull
	public static FragmentVideoClipBinding inflate(@NonNull final LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.fragment_video_clip, null, false));
	}
}
