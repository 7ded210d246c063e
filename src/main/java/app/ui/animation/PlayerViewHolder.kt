package app.ui.animation

import androidx.media3.ui.PlayerView

/**
 * The size of the video a recording's player view shows (its video surface, else the view
 * itself), which the polls over a recording are laid out on; held weakly, as WeakViewSize does.
 */
class PlayerViewHolder(playerView: PlayerView) : ViewDimensions by WeakViewSize(playerView.videoSurfaceView ?: playerView)
