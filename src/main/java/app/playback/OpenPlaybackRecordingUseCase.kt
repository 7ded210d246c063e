/*
 * Restores the host's saved recording. load checks that the current user is the host, reads the
 * rid query from the saved url and matches it against the meeting's history. It then hands the
 * match to select, which registers a playback entry, fetches metadata when present, builds a
 * playback item and publishes it in hostState.
 */
package app.playback

import api.rsp.HistoryPlayback
import app.log.Logger2
import app.network.api.ClassApi
import app.playback.parsers.PlaybackItemFactory
import app.playback.repository.PlaybackHostState
import session.connect.CurrentMeetingRepository
import session.connect.UserSettingsUrlUseCase
import url.UrlQueries
import user.UserRepository

class OpenPlaybackRecordingUseCase(
    private val history: PlaybackHistoryUseCase,
    private val userRepository: UserRepository,
    private val recordingProvider: UserSettingsUrlUseCase,
    private val playbackUseCase: ClassApi,
    private val recordingFetcher: PlaybackMetaDataFetcher,
    private val currentPlaybackRepository: PlaybackHostState,
    private val playbackFactory: PlaybackItemFactory,
    private val currentSessionDataUseCase: CurrentMeetingRepository,
) {
    suspend fun load() {
        val hostRepository = userRepository.hostRepository
        // Only the host goes on; any other user returns before history is loaded.
        if (hostRepository.hostIdState.value != hostRepository.userSession.userId()) {
            return
        }
        val historyPlaybacks = history.loadHistory()
        val recordingUrl = recordingProvider.getSavedUrl()
        // A malformed url yields no recording id instead of failing.
        val recordingId = recordingUrl?.let { url ->
            runCatching { UrlQueries.getQueryValue(url.uri, "rid") }.getOrNull()
        }
        // rid is compared as text with each entry's recordingId; a missing rid or no match gives
        // null, which select ignores.
        val selections =
            recordingId?.let { rid -> historyPlaybacks.firstOrNull { it.recordingId.toString() == rid } }
        select(selections)
    }

    private suspend fun select(historySelection: HistoryPlayback?) {
        // Errors from the entry call, metadata fetch or factory are caught and dropped, leaving
        // hostState as it was.
        runCatching {
            if (historySelection == null) {
                return@runCatching
            }
            val meetingId = currentSessionDataUseCase.getMeetingId()
            val user = "student"
            val entry = playbackUseCase.addEntry(meetingId, user, historySelection.recordingId)
            // Metadata is fetched only when the entry carries some; otherwise null is passed to
            // the factory.
            val metaData = entry.metadata?.let { recordingFetcher.fetch(historySelection.recordingId, it) }
            Logger2.d {
                "${entry.toString()} $metaData"
            }
            val playbackItem = playbackFactory.createPlaybackItem(
                historySelection.recordingId,
                entry.hls,
                entry,
                metaData,
                null
            )
            currentPlaybackRepository.hostState.value = playbackItem
        }
    }

    /** Opens the recording the host picked from the history list. */
    suspend fun selectRecording(playback: HistoryPlayback) = select(playback)
}
