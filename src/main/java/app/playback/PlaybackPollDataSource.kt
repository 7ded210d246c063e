/*
 * Holds the playback host state, velda-tro use case and polls repository, with no members beyond
 * them.
 */
package app.playback

import app.playback.repository.PlaybackHostState
import app.poll.VeldaTroUseCase
import app.polls.PollsRepository

class PlaybackPollDataSource(
    private val currentPlaybackRepository: PlaybackHostState,
    private val veldaTroRepository: VeldaTroUseCase,
    private val pollsRepository: PollsRepository,
)
