/*
 * Defines the closed set of screens the app can show, each variant carrying what that screen
 * needs: participants, clips, playbacks, links or gallery paging. Data-class variants compare by
 * value. TableScreen writes its own equality, and the base class prints only the class name.
 */
package app.screens

import app.members.UiParticipant
import app.obmerio.ObmeRioOutcome
import app.videoclip.VideoClip as MediaClip
import app.poll2.Poll
import app.poll2.VeldaTroUiData
import app.whiteboard.WhiteboardEntry
import app.media.events.VideoClipVolume
import conference.usecases.PlaybackVolumeData
import playback.PlaybackPageData
import playback.PlaybackModule
import api.rsp.HistoryPlayback as PlaybackElement

sealed class ScreenState {

    class Placeholder : ScreenState()

    class TableScreen (
        val participant: UiParticipant?,
        val whiteboardData: WhiteboardEntry?
    ) : ScreenState() {
        /**
         * Fixed at null and not a constructor parameter, yet still part of equals, hashCode and
         * toString, so it never changes their outcome.
         */
        val poll: Poll? = null

        /**
         * Checks for the same instance first, then compares field by field. Since poll is null on
         * both sides, equality rests on participant and whiteboardData.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TableScreen) return false
            return participant == other.participant &&
                poll == other.poll &&
                whiteboardData == other.whiteboardData
        }

        /**
         * Combines fields with the usual 31 multiplier, counting null as 0, so with all three
         * fields null the result is 0.
         */
        override fun hashCode(): Int {
            var result = participant?.hashCode() ?: 0
            result = 31 * result + (poll?.hashCode() ?: 0)
            result = 31 * result + (whiteboardData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TableScreen(participant=$participant, poll=$poll, whiteboardData=$whiteboardData)"
        }
    }

    data class ClasswideScreen(
        val participant: UiParticipant?,
        val poll: Poll?,
        val whiteboardData: WhiteboardEntry?
    ) : ScreenState()
    data class InstructorVideo(val participants: List<UiParticipant>) : ScreenState()
    data class Students(val participants: List<UiParticipant>) : ScreenState()
    data class InstructorPDF(
        val pdf: ObmeRioOutcome,
        val poll : Poll?,
        val whiteboardData: WhiteboardEntry?
    ) : ScreenState()
    data class Whiteboard(val data: WhiteboardEntry) : ScreenState()
    data class Panel(val participants: List<UiParticipant>) : ScreenState()
    data class VideoClip(val clip : MediaClip, val volume : VideoClipVolume, val canStop : Boolean) : ScreenState()
    data class PlaybackVideo(val playback: PlaybackPageData?, val isHost: Boolean, val volumeData : PlaybackVolumeData) : ScreenState()
    data class PlaybackList(val playbacks: List<PlaybackElement>? = null) : ScreenState()
    data class PlaybackModuleClip(val content: PlaybackModule.ClipModule? = null) : ScreenState()
    data class PlaybackModuleYouTube(val content: PlaybackModule.YouTubeModule? = null) : ScreenState()
    /**
     * Paging state for a participant grid. The flags and counts are stored as given and are not
     * derived from each other here.
     */
    data class Gallery(
        val participants: List<UiParticipant>,
        val page: Int,
        val totalParticipants: Int,
        val canGoBack : Boolean,
        val canGoNext : Boolean,
        val totalPages : Int,
        val hasInstructor : Boolean
    ) : ScreenState()
    data class TableDoc(val link: String) : ScreenState()
    data class ClassDoc(val link: String) : ScreenState()
    data class InstructorMiro(val link : String) : ScreenState()
    data class VeldaTro(val data: VeldaTroUiData) : ScreenState()

    /**
     * Placeholder has no toString of its own, so it prints just its class name. Data-class
     * variants generate their own because this override is not final.
     */
    override fun toString(): String {
        return this::class.java.simpleName
    }
}
