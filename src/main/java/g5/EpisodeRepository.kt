package g5

import app.playback.repository.PlaybackStateHolder
import playback.RepositoryHolder

/**
 * The playback view model's holder of the host's player state (position, paused, speed), which
 * the play-recording daemons send to the room: its playbackRepositoryHolder.
 */
typealias EpisodeRepository = RepositoryHolder<PlaybackStateHolder>
