/*
 * Declares the playback room's suspend REST calls: recording history, module progress and
 * contents, poll answers, invite links and one recording's playback data. The default members at
 * the end only forward to these and pass their arguments by position, so their own parameter names
 * need not match the ones they land in.
 */
package app.network.api

import api.rsp.HistoryPlayback
import api.rsp.RecordingPollAnswer
import app.playback2.PlaybackAssignment
import app.playback2.PlaybackAssignmentContent
import app.playback2.PlaybackEntityData
import app.playback2.PlaybackInviteLinks
import app.playback2.PlaybackModuleProgress

/**
 * The playback room's REST calls (app.remote.PlaybackApi), implemented by AndroidApiPlaybackUseCase.
 * Some callers use other names for the same calls; those are the default members at the end.
 */
interface ClassApi {

    /** The class's recordings with their playback data, newest first. */
    suspend fun playbackHistory(companyOrSchoolId: String, username: String): List<HistoryPlayback>

    suspend fun progress(fileId: Int, userId: String): List<PlaybackModuleProgress>

    suspend fun updateEntry(entryId: Int, fileId: Int, userId: String): List<PlaybackAssignmentContent>

    suspend fun modules(objectId: Int): List<PlaybackAssignment>

    /** Empty when the answers cannot be loaded. */
    suspend fun recordingAnswers(index: Int, fileId: Int, userId: String): List<RecordingPollAnswer>

    suspend fun inviteLinks(id: Int, user: String): PlaybackInviteLinks

    suspend fun playbackData(companyId: String, userId: String, recordingId: Int): PlaybackEntityData

    suspend fun resetInviteLinks(key: Int, playerId: String): PlaybackInviteLinks

    /**
     * roomName goes in as companyOrSchoolId and role as username.
     */
    suspend fun listEntries(roomName: String, role: String): List<HistoryPlayback> = playbackHistory(roomName, role)

    /**
     * Same order as playbackData: roomName is the company id and role is the user id.
     */
    suspend fun addEntry(roomName: String, role: String, recordingId: Int): PlaybackEntityData = playbackData(roomName, role, recordingId)

    /**
     * classId is passed as fileId and className as userId.
     */
    suspend fun fetchDetails(classId: Int, className: String): List<PlaybackModuleProgress> = progress(classId, className)

    /**
     * The default forwards to modules with classId as objectId.
     */
    suspend fun deleteEntry(classId: Int): List<PlaybackAssignment> = modules(classId)

    /**
     * recordingId becomes index, pollId becomes fileId and roomId becomes userId.
     */
    suspend fun updateEntryStatus(recordingId: Int, pollId: Int, roomId: String): List<RecordingPollAnswer> =
        recordingAnswers(recordingId, pollId, roomId)

    /**
     * classId goes in as id and className as user.
     */
    suspend fun fetchEntry(classId: Int, className: String): PlaybackInviteLinks = inviteLinks(classId, className)

    /**
     * classId goes in as key and className as playerId.
     */
    suspend fun fetchEntryDetails(classId: Int, className: String): PlaybackInviteLinks = resetInviteLinks(classId, className)
}
