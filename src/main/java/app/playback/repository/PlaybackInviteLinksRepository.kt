/*
 * Fetches the current meeting's invite links through ClassApi into inviteLinks; load and
 * resetLinks differ only in the endpoint they call, and each replaces the previous value.
 */
package app.playback.repository

import app.network.api.ClassApi
import app.playback2.PlaybackInviteLinks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import session.connect.CurrentMeetingRepository

class PlaybackInviteLinksRepository(
    private val apiPlaybackUseCase: ClassApi,
    private val currentMeetingRepository: CurrentMeetingRepository
) {
    /**
     * Null before the first fetch and after any failed one, so readers cannot tell not-loaded from
     * failed.
     */
    val inviteLinks : MutableStateFlow<PlaybackInviteLinks?> = MutableStateFlow(null)

    suspend fun load() {
        runCatching {
            apiPlaybackUseCase.fetchEntry(
                currentMeetingRepository.meetingId(),
                currentMeetingRepository.meetingCode()
            )
        }.onSuccess { data ->
            inviteLinks.update { data }
        }.onFailure {
            inviteLinks.update { null }
        }
    }

    suspend fun resetLinks() {
        runCatching {
            apiPlaybackUseCase.fetchEntryDetails(
                currentMeetingRepository.meetingId(),
                currentMeetingRepository.meetingCode()
            )
        }.onSuccess { data ->
            inviteLinks.update { data }
        }.onFailure {
            // A thrown error clears the links instead of leaving the earlier ones in place.
            inviteLinks.update { null }
        }
    }
}
