/*
 * Combines the host playback state with the playback position and emits the metadata entry that
 * matches the current position.
 */
package app.playback

import app.playback.repository.PlaybackHostState
import app.playback.repository.PlaybackStateHolder
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import playback.PlaybackMetadataEntries

class CurrentMetadataUseCase(
    private val currentPlaybackRepository: PlaybackHostState,
    private val playbackStateRepository: PlaybackStateHolder
) {
    fun listen(): Flow<PlaybackMetadataEntries?> {
        // combine emits only after both flows have emitted once, then again on every change of
        // either flow.
        return combine(
            currentPlaybackRepository.hostStateView,
            playbackStateRepository.stateAlias,
            ::PlaybackAndTime
        ).map {
            val (playback, time) = it
            val metadata = playback?.metadata
            // Emits null until all three values are present.
            if (playback != null && time != null && metadata != null) {
                // Looks up the metadata for the current position in milliseconds.
                metadata.findAt((time.position * 1000f).roundToLong())
            } else {
                null
            }
        }
    }
}
