/*
 * Passes true for one participant's id to the audio-mode repository's per-participant toggle; run
 * must be called from a coroutine.
 */
package app.classroom

import app.members.UiParticipant
import com.brilaro.student.viewmodel.ClassRoomViewModel

/**
 * Job that enables participant's video in class
 */
class EnableParticipantVideoJob(val model: ClassRoomViewModel, val participant: UiParticipant) {
    public suspend fun run() {
        // The toggle is keyed by the id nested inside the UiParticipant wrapper.
        model.audioModeEnabledRepository.toggleForParticipant(participant.participant.id, true)
    }
}
