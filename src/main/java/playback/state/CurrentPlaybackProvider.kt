package playback.state

import app.playback.repository.PlaybackHostRepository

/** Who controls the current playback: the host (active user) against this user. */
class CurrentPlaybackProvider(val current: PlaybackHostRepository)
