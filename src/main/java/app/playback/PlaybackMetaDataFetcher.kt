/*
 * Loads playback metadata from the repository for the current meeting's room and keeps each result
 * in memory by playback id, so repeat fetches for that id skip the load.
 */
package app.playback

import app.playback.repository.PlaybackMetaDataRepository
import playback.PlaybackMetadata
import session.connect.CurrentMeetingRepository

class PlaybackMetaDataFetcher(
    private val repository: PlaybackMetaDataRepository,
    private val currentMeetingRepository: CurrentMeetingRepository,
) {

    /**
     * Keyed by playbackId alone, so a later call with a different teamId gets the cached entry; a
     * failed load throws before anything is stored.
     */
    private val cache = HashMap<String, PlaybackMetadata>()

    suspend fun fetch(teamId: Int, playbackId: String): PlaybackMetadata {
        val metadata = cache[playbackId]

        if (metadata != null) return metadata

        val roomId = currentMeetingRepository.roomId()
        return repository.load(roomId, playbackId, teamId).also { metadata ->
            cache[playbackId] = metadata
        }
    }
}
