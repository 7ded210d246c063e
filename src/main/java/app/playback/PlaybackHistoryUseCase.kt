/*
 * Lists the current meeting's playback history entries for the student role from the class API.
 */
package app.playback

import api.rsp.HistoryPlayback
import app.network.api.ClassApi
import session.connect.CurrentMeetingRepository

class PlaybackHistoryUseCase(
    private val appRepository: ClassApi,
    private val currentSessionDataUseCase: CurrentMeetingRepository
) {

    suspend fun loadHistory(): List<HistoryPlayback> {
        // Any error, even while reading the meeting id, becomes null and then an empty list.
        val meetingActivitiesResponse = try {
            val meetingId = currentSessionDataUseCase.getMeetingId()
            appRepository.listEntries(meetingId, "student")
        } catch (throwable: Throwable) { null }
        return meetingActivitiesResponse.orEmpty()
    }
}
