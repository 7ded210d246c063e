/*
 * Packs the three user-id lists and the meeting's audio mode into one VideoOptions value, passing
 * each argument through unchanged and in the same order.
 */
package app.members.participants

import avatar.Participant
import app.meeting.event.AudioModeState

object AudioParticipantStateCombiner {

    fun combine(participants: List<String>,paused: List<String>,audioParticipants: List<String>,meetingAudioModeState: AudioModeState): VideoOptions {
        return VideoOptions(
            participants,
            paused,
            audioParticipants,meetingAudioModeState
        )
    }
}
