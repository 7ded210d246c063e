/*
 * Loads assignments, module content and progress for the current meeting from ClassApi, wrapping
 * each call's failures in a Result. It also drives what the host shows. selectModule sends an
 * activation toggle over the socket, publishes the chosen module and a fresh playback state, and
 * then pushes a screen update. stopModule sends the matching deactivation and clears both flows.
 * The update methods change playbackState only while it is non-null, so they have an effect only
 * after selectModule and before stopModule.
 */
package app.playback.repository

import app.log.Logger2
import app.network.api.ClassApi
import app.playback.SocketNotifier
import app.playback.YoutubeScreenJsonBuilder
import app.playback2.PlaybackAssignment
import app.playback2.PlaybackAssignmentContent
import app.playback2.PlaybackModuleProgress
import json.JsonUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import playback.PlaybackModule
import playback.PlaybackModule2
import playback.ToggleAssignmentAction
import playback.YoutubeState
import session.connect.CurrentMeetingRepository
import session.connect.UserSettingsUrlUseCase

class PlaybackModulesRepository(
    private val apiService: ClassApi,
    private val currentMeetingRepository: CurrentMeetingRepository,
    private val remoteDataSource: SocketNotifier,
    private val moduleStore: UserSettingsUrlUseCase,
) {

    /**
     * Only selectModule sets a non-null value here, and stopModule resets it to null.
     */
    private val selectionState = MutableStateFlow<PlaybackModule?>(null)
    /**
     * This flow is public and mutable. Each update method copies the current value and leaves a
     * null state as null.
     */
    val playbackState = MutableStateFlow<YoutubeState?>(null)

    /** The module content the host opened, null when none is open. */
    val currentModule: StateFlow<PlaybackModule?> get() = selectionState

    // Initializes with a null state

    suspend fun fetchAssignments(): Result<List<PlaybackAssignment>> {
        // Any exception, including one from reading the meeting id, becomes a failed Result
        // instead of reaching the caller.
        return runCatching {
            val meetingId = currentMeetingRepository.meetingId()
            // Each response item is copied field by field into a PlaybackAssignment, keeping the
            // list order.
            apiService.deleteEntry(meetingId).map { body ->
                PlaybackAssignment(
                    index = body.index,
                    id = body.id,
                    taskCount = body.taskCount,
                    hasRecordings = body.hasRecordings,
                    folderId = body.folderId,
                    title = body.title,
                    taskList = body.taskList,
                    thumbnail = body.thumbnail
                )
            }
        }
    }

    suspend fun moduleContent(id: Int): Result<List<PlaybackAssignmentContent>> {
        return runCatching {
            val meetingId = currentMeetingRepository.meetingId()
            // The type filter is passed as one comma-joined string, and the response is returned
            // unchanged.
            apiService.updateEntry(meetingId, id, "PDF,CLIP,YOUTUBE")
        }
    }

    suspend fun modulesProgress(): Result<List<PlaybackModuleProgress>> {
        return runCatching {
            val meetingId = currentMeetingRepository.meetingId()
            // meetingToken is the extension at the end of this file, so the token equals the
            // meeting code.
            val token = currentMeetingRepository.meetingToken()
            apiService.fetchDetails(meetingId, token)
        }
    }

    suspend fun selectAssignment(id: Int) {
        // Failures are swallowed and nothing is returned. Because runCatching is inline, the elvis
        // return below exits this function when no assignment has the given id.
        runCatching {
            val meetingId = currentMeetingRepository.meetingId()
            val assignments = apiService.deleteEntry(meetingId)
            val selected = assignments.firstOrNull { it.id == id } ?: return
            // Content is requested by the matched assignment's folderId, not by the id argument,
            // and the response is only logged.
            val response = apiService.updateEntry(meetingId, selected.folderId, "PDF,CLIP,YOUTUBE")
            Logger2.d {
                response.toString()
            }
        }
    }

    suspend fun selectModule(
        module: PlaybackModule2,
        content: PlaybackAssignmentContent
    ) {
        // The match ignores case, so "YouTube" or "CLIP" qualify. Any other type, such as "PDF",
        // returns before any socket or state change.
        val isYoutube = content.fileType.equals("youtube", ignoreCase = true)
        val isClip = content.fileType.equals("clip", ignoreCase = true)
        if (!isYoutube && !isClip) return

        val meetingCode = currentMeetingRepository.meetingCode()
        // The toggle is sent before local state changes and is not wrapped in runCatching. If it
        // throws, both flows keep their previous values.
        remoteDataSource.sendAssignmentToggle(
            socketEvent = ToggleAssignmentAction.toggleAssignment.value,
            assignmentId = module.assignment.id,
            isActive = true,
        )

        if (isYoutube) {
            selectionState.value = PlaybackModule.YouTubeModule(
                module = module,
                url = content.fileUrl,
                title = content.title,
                assignment = module.assignment,
            )
            // The previous state is ignored. Playback restarts at position 0, unpaused and
            // unmuted, and the returned value is unused.
            playbackState.updateAndGet {
                YoutubeState(
                    visible = true,
                    position = 0f,
                    paused = false,
                    videoId = content.folFileId,
                    muted = false,
                    videoUrl = content.fileUrl,
                    showYoutube = true,
                    isPip = false,
                )
            }
            // The screen update goes out after both flows are set, so it follows the new
            // selection.
            remoteDataSource.socketConnector.send(
                "UpdateDirectClassToScreen",
                JsonUtils.toJson(
                    YoutubeScreenJsonBuilder(
                        roomId = meetingCode,
                        session = remoteDataSource
                    )
                ),
            )
            return
        }

        // A saved URL is required. If it is null, the call throws after the toggle was already
        // sent but before any local state changes.
        val urlSettings = moduleStore.getSavedUrl()!!
        val host = "${urlSettings.scheme}://${urlSettings.host}/api/${urlSettings.firstPathSegment}-mm"
        val clipUrl = (host + content.fileUrl)
        selectionState.value = PlaybackModule.ClipModule(
            module = module,
            link = clipUrl,
            title = content.title,
            assignment = module.assignment,
        )
        // This differs from the YouTube state only in showYoutube being false. videoUrl keeps the
        // relative fileUrl, not clipUrl.
        playbackState.updateAndGet {
            YoutubeState(
                visible = true,
                position = 0f,
                paused = false,
                videoId = content.folFileId,
                muted = false,
                videoUrl = content.fileUrl,
                showYoutube = false,
                isPip = false,
            )
        }
        remoteDataSource.socketConnector.send(
            "UpdateDirectClassToScreen",
            JsonUtils.toJson(
                YoutubeScreenJsonBuilder(
                    roomId = meetingCode,
                    session = remoteDataSource
                )
            ),
        )
    }

    suspend fun stopModule() {
        val active = selectionState.value
        // Either module type supplies its assignment id. With no module selected, the function
        // returns without sending anything.
        val id = when (active) {
            is PlaybackModule.YouTubeModule -> active.assignment.id
            is PlaybackModule.ClipModule -> active.assignment.id
            else -> null
        } ?: return
        val meetingCode = currentMeetingRepository.meetingCode()
        remoteDataSource.sendAssignmentToggle(
            socketEvent = ToggleAssignmentAction.toggleAssignment.value,
            assignmentId = id,
            isActive = false,
        )
        // The flows are cleared only after the toggle succeeds, so a throwing socket call leaves
        // the selection in place.
        selectionState.update { null }
        playbackState.update { null }
    }

    fun updateYoutubePaused(assignment: PlaybackAssignment) {
        Logger2.d { "updateYoutubePaused $assignment" }
        // The assignment argument is used only for logging.
        playbackState.update { state ->
            state?.copy(
                paused = true,
            )
        }
    }

    fun updateYoutubePlaying(assignment: PlaybackAssignment) {
        Logger2.d { "updateYoutubePlaying $assignment" }
        playbackState.update { state ->
            state?.copy(
                paused = false,
            )
        }
    }

    fun updateYoutubeProgress(
        assignment: PlaybackAssignment,
        progress: Float,
    ) {
        Logger2.d { "updateYoutubeProgress $assignment $progress" }
        // Reporting progress also marks the video as playing.
        playbackState.update { state ->
            state?.copy(
                position = progress,
                paused = false,
            )
        }
    }
}

/** The class name the self-paced progress request is made with (the room name of the session). */
fun CurrentMeetingRepository.meetingToken(): String = meetingCode()
