package app.playback

import androidx.datastore.preferences.protobuf.a1_2
import app.playback.repository.PlaybackHostState
import app.playback.repository.PlaybackStateHolder
import e0.ViewFinder
import kotlinx.coroutines.flow.Flow
import pn.l0_2

class CurrentMetadataUseCase(
    private val currentPlaybackRepository: PlaybackHostState,
    private val playbackStateRepository: PlaybackStateHolder
) {
    /**
     * Emits null whenever the playback, its time or its metadata is missing, and otherwise the
     * metadata entry at the current position.
     */
    fun listen(): Flow<PlaybackMetadata?> {
        return a1_2.t({
            val (playback, time) = it
            val metadata = playback?.metadata
            if (playback != null && time != null && metadata != null) {
                // Looks up the metadata for the current position in milliseconds.
                metadata.findAt(ViewFinder.toLong(time.position * 1000f))
            } else {
                null
            }
        },
            l0_2(
                currentPlaybackRepository.hostStateView,
                playbackStateRepository.stateAlias,
                ::PlaybackAndTime
            )
        )
    }
}
