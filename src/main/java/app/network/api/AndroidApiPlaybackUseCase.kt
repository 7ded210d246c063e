package app.network.api

import app.log.Logger2
import com.google.gson.Gson
import com.shazzle.codegen.daggermodules.AssistedRepository
import session.connect.UserSettingsUrlUseCase
import app.playback2.PlaybackAssignment
import app.playback2.PlaybackAssignmentContent
import app.playback2.PlaybackEntityData
import app.playback2.PlaybackInviteLinks
import app.playback2.PlaybackModuleProgress
import app.playback2.PlaybackModuleProgressVideoMetadata
import app.remote.PlaybackApi
import api.request.PlaybackResetLinksRequest
import api.response.PlaybackAssignmentContentEntity
import api.response.PlaybackAssignmentEntity
import api.response.RspPlaybackHistory
import api.response.PlaybackModuleProgressEntity
import api.response.RspPlayback
import api.response.RspRecordingAnswers
import api.rsp.HistoryPlayback
import api.rsp.RecordingPollAnswer
import urls.resolveUrl

/**
 * A use case implementation that provides an interface for interacting with playback data
 * Interacts with the [PlaybackApi] to fetch required data.
 *
 * This class retrieves playback history, playback data, module progress, assignments,
 * recording answers and invitation links.
 */
@AssistedRepository(clz = ClassApi::class)
class AndroidApiPlaybackUseCase(
    private val configProvider: UserSettingsUrlUseCase,
    private val playbackApi: PlaybackApi,
    private val gson: Gson
) : ClassApi {

    /**
     * Fetches the playback history for a given company or school ID and username.
     * Recordings whose playback data cannot be loaded are skipped.
     *
     * @param companyOrSchoolId The company or school ID for which to fetch playback history.
     * @param username The username associated with the playback history.
     */
    override suspend fun playbackHistory(
        companyOrSchoolId: String,
        username: String
    ): List<HistoryPlayback> {
        // i parses the raw response with gson into a Result. getOrThrow rethrows a failed parse or
        // HTTP error, so a failed history request fails the whole call. Only the per-recording
        // lookups below are tolerated.
        return parseResponse<RspPlaybackHistory>(
            playbackApi.getPlaybackHistory(
                roomName = companyOrSchoolId,
                role = username
            ),
            gson
        ).getOrThrow().mainRecordings
            .mapNotNull { recordingEntity ->
                runCatching {
                    // Each recording costs one more request, and the calls run one after another.
                    // A recording whose playback fails is logged and dropped rather than failing
                    // the whole history, so the result can be shorter than mainRecordings.
                    playbackData(
                        companyId = companyOrSchoolId,
                        userId = username,
                        recordingId = recordingEntity.recordingId
                    )
                }.onFailure { Logger2.e(it) }.getOrNull()?.let { entry ->
                    HistoryPlayback(
                        src = entry.src,
                        metadata = entry.metadata,
                        hls = entry.hls,
                        subtitle = entry.subtitle,
                        recordingId = recordingEntity.recordingId,
                        recordingName = recordingEntity.recordingName,
                        className = recordingEntity.className,
                        instructor = recordingEntity.instructor,
                        startedAt = recordingEntity.startedAt,
                        url = recordingEntity.url
                    )
                }
            }.sortedWith(PlaybackHistoryComparator())
    }

    // Orders playback history entries by lesson date, newest first
    private class PlaybackHistoryComparator : Comparator<HistoryPlayback> {
        override fun compare(o1: HistoryPlayback, o2: HistoryPlayback): Int {
            // The arguments are swapped to sort newest first. compareValues puts null before any
            // value, so reversing it places entries with a null lessonDate last, if that field is
            // nullable. The comparison is only as correct as lessonDate's natural order. String
            // dates must sort lexically, as ISO-8601 dates do.
            return compareValues(o2.startedAt, o1.startedAt)
        }
    }

    /**
     * Fetches a list of module progress details for a given file ID and user ID.
     *
     * @param fileId The ID of the file for which to fetch progress details.
     * @param userId The user ID associated with the progress details.
     */
    override suspend fun progress(fileId: Int, userId: String): List<PlaybackModuleProgress> {
        // Entries with no videoMetadata keep a null videoMetadata rather than being dropped.
        return parseResponse<List<PlaybackModuleProgressEntity>>(
            playbackApi.getSelfPacedProgresses(classId = fileId, className = userId),
            gson
        ).getOrThrow().map { entity ->
            PlaybackModuleProgress(
                folFileId = entity.folFileId,
                videoMetadata = entity.videoMetadata?.let {
                    PlaybackModuleProgressVideoMetadata(
                        percentageSeen = it.percentageSeen,
                        minutes = it.minutes,
                        completed = it.completed
                    )
                }
            )
        }
    }

    /**
     * Fetches the content for a playback entry, identified by the entry ID
     *
     * @param entryId The unique identifier for the playback entry
     * @param fileId The unique identifier for the associated file
     * @param userId The user ID associated with the playback content
     * @return A list of playback assignment content items
     */
    override suspend fun updateEntry(
        entryId: Int,
        fileId: Int,
        userId: String
    ): List<PlaybackAssignmentContent> {
        // Only the rows of the response are mapped. folFileId becomes folderId and title becomes
        // name.
        return parseResponse<PlaybackAssignmentContentEntity>(
            playbackApi.getAssignmentContent(entryId, fileId, userId),
            gson
        ).getOrThrow().rows.map { entity ->
            PlaybackAssignmentContent(
                dateCreated = entity.dateCreated,
                duration = entity.duration,
                fileId = entity.fileId,
                fileType = entity.fileType,
                fileUrl = entity.fileUrl,
                title = entity.title,
                folFileId = entity.folFileId
            )
        }
    }

    /**
     * Fetches the assignments of a self-paced module
     *
     * @param objectId The unique identifier for the module folder
     * @return A list of playback assignments in the module
     */
    override suspend fun modules(objectId: Int): List<PlaybackAssignment> {
        // assignmentIndex, not assignmentId, becomes the assignment's id, and both are kept.
        return parseResponse<List<PlaybackAssignmentEntity>>(
            playbackApi.getSelfPacedAssignments(classId = objectId),
            gson
        ).getOrThrow().map { entity ->
            PlaybackAssignment(
                index = entity.index,
                id = entity.id,
                taskCount = entity.taskCount,
                hasRecordings = entity.hasRecordings,
                folderId = entity.folderId,
                title = entity.title,
                taskList = entity.taskList,
                thumbnail = entity.thumbnail
            )
        }
    }

    /**
     * Fetches a list of recording answers (poll answers) for a given index and file ID
     *
     * @param index The index of the recording
     * @param fileId The unique identifier for the associated file
     * @param userId The user ID associated with the recording answers
     * @return A list of recording poll answers, or an empty list if an error occurs
     */
    override suspend fun recordingAnswers(
        index: Int,
        fileId: Int,
        userId: String
    ): List<RecordingPollAnswer> {
        // Every failure here, from the call, the parse or the mapping, is logged and turns into an
        // empty list, so callers can't tell "no answers" from "request failed". The other fetches
        // in this class throw instead.
        return runCatching {
            val pollAnswers = ArrayList<RecordingPollAnswer>()
            parseResponse<RspRecordingAnswers>(
                playbackApi.getRecordingAnswers(index, fileId, userId),
                gson
            ).getOrThrow().results.answers.map {
                // The map result is thrown away and only pollAnswers is kept. A result with email
                // and answers both set is taken as a single answer even if studentsAnswers is also
                // present. A result that matches neither branch adds nothing.
                when {
                    // A single answer carries its own email and answers
                    it.email != null && it.answers != null -> pollAnswers.add(
                        RecordingPollAnswer(
                            email = it.email,
                            pollId = it.pollId,
                            answers = it.answers
                        )
                    )

                    // Otherwise every student's answers become a separate entry
                    it.studentsAnswers != null -> it.studentsAnswers.forEach { answer ->
                        pollAnswers.add(
                            RecordingPollAnswer(
                                email = answer.email,
                                pollId = it.pollId,
                                answers = answer.answers
                            )
                        )
                    }

                    else -> null
                }
            }
            // The list keeps the server's result order. Student entries are expanded in place, so
            // one result with three students yields three consecutive entries sharing its pollId.
            pollAnswers
        }.onFailure { Logger2.e(it) }.getOrNull().orEmpty()
    }

    /**
     * Fetches the invitation playback link for a given ID and user ID.
     *
     * @param id The unique identifier for the invitation.
     * @param user The user associated with the invitation.
     */
    override suspend fun inviteLinks(id: Int, user: String): PlaybackInviteLinks {
        // The saved URL is read before any request, so a missing setting throws a
        // NullPointerException without a network call.
        val urlSettings = configProvider.getSavedUrl()!!
        val playback = playbackApi.getInvitationPlayback(
            classId = id,
            className = user
        )!!
        // Unlike the other calls, this response is used directly rather than unwrapped with i and
        // getOrThrow, so its errors surface however getInvitationPlayback reports them.
        return PlaybackInviteLinks(
            link = urlSettings.buildUrl(playback.shortToken),
            supportGuests = playback.supportsGuests
        )
    }

    /**
     * Fetches the playback details for a specific recording.
     *
     * @param companyId The company ID associated with the recording.
     * @param userId The user ID associated with the recording.
     * @param recordingId The ID of the recording.
     */
    override suspend fun playbackData(
        companyId: String,
        userId: String,
        recordingId: Int
    ): PlaybackEntityData {
        val playbackResponse: RspPlayback = parseResponse<RspPlayback>(
            playbackApi.getLecturePlayback(
                roomName = companyId,
                role = userId,
                recordingId = recordingId
            ),
            gson
        ).getOrThrow()
        // Unlike inviteLinks, a missing saved URL fails after the playback request has already
        // gone out. Inside playbackHistory this NullPointerException is caught per recording, so
        // every entry is dropped and the history comes back empty instead of failing.
        val config = configProvider.getSavedUrl()
            ?: throw NullPointerException("configuration.urlSettings is null")
        // Every media path is resolved against apiBaseUrl, so relative paths from the server
        // become absolute. isPrivate defaults to false when the server omits it.
        return PlaybackEntityData(
            id = recordingId,
            hls = config.apiBaseUrl.resolveUrl(playbackResponse.hls),
            src = config.apiBaseUrl.resolveUrl(playbackResponse.src),
            url = config.apiBaseUrl.resolveUrl(playbackResponse.url),
            subtitle = config.apiBaseUrl.resolveUrl(playbackResponse.subtitle),
            metadata = config.apiBaseUrl.resolveUrl(playbackResponse.metadata),
            isPrivate = playbackResponse.isPrivate ?: false
        )
    }

    /**
     * Resets the invitation playback links for a given ID and user, and returns
     * the newly generated link details.
     *
     * @param key The unique identifier for the invitation.
     * @param playerId The user associated with the invitation.
     * @return A PlaybackInviteLinks object containing the generated link details.
     */
    override suspend fun resetInviteLinks(key: Int, playerId: String): PlaybackInviteLinks {
        // As in inviteLinks, a missing saved URL fails before the reset request. This matters
        // because the POST changes server state.
        val urlSettings = configProvider.getSavedUrl()!!
        val requestBody = PlaybackResetLinksRequest(classId = key, className = playerId)

        // This POST generates new links. Any links handed out earlier are presumably replaced, so
        // a retry after a lost response issues yet another token.
        val playback = playbackApi.postInvitationPlayback(requestBody)!!

        return PlaybackInviteLinks(
            link = urlSettings.buildUrl(playback.shortToken),
            supportGuests = playback.supportsGuests
        )
    }
}
