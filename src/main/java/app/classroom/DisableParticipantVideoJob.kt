/*
 * Passes false for one participant's id to the audio-mode repository's per-participant toggle; run
 * must be called from a coroutine.
 */
package app.classroom

import app.members.UiParticipant
import com.brilaro.student.viewmodel.ClassRoomViewModel

/**
 * Job that disables participant's video in class
 */
class DisableParticipantVideoJob(val model: ClassRoomViewModel, val participant: UiParticipant) {
    public suspend fun run() {
        // Only the value false separates this from EnableParticipantVideoJob.
        model.audioModeEnabledRepository.toggleForParticipant(participant.participant.id, false)
    }
}
