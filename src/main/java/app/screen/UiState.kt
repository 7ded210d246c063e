/*
 * Defines the closed set of screen states the UI can show, each subclass carrying what one screen
 * needs, such as participants, polls, whiteboard entries, document links or playback items.
 * Because the class is sealed, a when over UiState can cover every case without an else branch.
 * ScreensUiData refers to these states both as instances and by their KClass.
 */
package app.screen

import app.members.UiParticipant
import app.poll2.Poll
import app.poll2.VeldaTroUiData
import app.obmerio.ObmeRioOutcome
import app.tordador.TordaDor
import app.videoclip.VideoClip
import app.media.events.VideoClipVolume
import app.whiteboard.WhiteboardEntry
import api.rsp.HistoryPlayback
import playback.PlaybackModule

sealed class UiState {
    /**
     * This override is not final, so every data-class subclass still generates its own
     * field-listing toString; only UiSubRooms, the one plain class, prints just its simple class
     * name.
     */
    override fun toString(): String {
        return this::class.java.simpleName
    }

    data class UiVideoClip(
        val clip: VideoClip,
        val videoClipVolume: VideoClipVolume,
        val showStop: Boolean,
    ) : UiState()

    data class UiInstructorVideo(val participants: List<UiParticipant>) : UiState()
    data class UiStudents(
        val participants: List<UiParticipant>,
        val canControlMedia: Boolean,
    ) : UiState()

    data class UiGallery(
        val participants: List<UiParticipant>,
        val page: Int,
        val totalParticipants: Int,

        val canGoBack: Boolean,
        val canGoNext: Boolean,
        val totalPages: Int,
        val hasInstructor: Boolean,
        val canControlMedia: Boolean,
    ) : UiState()

    data class UiWhiteboard(
        val data: WhiteboardEntry,
        val isPlayback: Boolean
    ) : UiState()

    data class UiInstructorPDF(
        val pdf: ObmeRioOutcome,
        val poll: Poll?,
        val controlsVisible: Boolean,
        val fullscreen: Boolean,
        val whiteboardData: WhiteboardEntry?,
        val v51: Boolean
    ) : UiState() {
        /** The server is new enough for live file sharing, so the page is a file share. */
        val enabled: Boolean get() = v51
    }

    data class UiVeldaTro(val data: VeldaTroUiData) : UiState()
    data class UiClassDoc(val link: String) : UiState()
    data class UiTableDoc(val link: String) : UiState()

    /**
     * Participant, poll and whiteboard are all nullable, so this screen can be built with any of
     * them absent.
     */
    data class UiTableScreen(
        val participant: UiParticipant?,
        val poll: Poll?,
        val whiteboardData: WhiteboardEntry?,
    ) : UiState()

    data class UiClasswideScreen(
        val participant: UiParticipant?,
        val poll: Poll?,
        val whiteboardData: WhiteboardEntry?,
    ) : UiState()

    data class UiPanel(val participants: List<UiParticipant>) : UiState()
    data class UiInstructorMiro(val link: String) : UiState()
    /**
     * As a plain class it compares by identity, so two UiSubRooms holding equal lists are not
     * equal.
     */
    class UiSubRooms(val subRooms: List<TordaDor>) : UiState()

    data class UiPlaybackList(val playbacks: List<HistoryPlayback>) : UiState()
    /**
     * The playback is nullable, so the video screen can exist before its playback data is present.
     */
    data class UiPlaybackVideo(
        val playback: UiPlayback?,
        val isHost: Boolean,
        val speed: Float
    ) : UiState()

    data class UiPlaybackModuleYoutube(val data: PlaybackModule.YouTubeModule) : UiState()
    data class UiPlaybackModuleClip(val data: PlaybackModule.ClipModule) : UiState()
}
