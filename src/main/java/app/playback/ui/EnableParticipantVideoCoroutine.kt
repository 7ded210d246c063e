/*
 * Adds a participant's id to the audio-mode enabled list through a set copy, so an id that is
 * already present is not duplicated.
 */
package app.playback.ui

import app.members.UiParticipant
import com.brilaro.student.screens.playback.PlaybackViewModel

class EnableParticipantVideoCoroutine(private val model: PlaybackViewModel, private val participant: UiParticipant) {
    fun run() {
        // add the participant's id to the enabled set
        model.audioModeEnabledRepository.enabled.apply {
            this.value = this.value.toMutableSet().apply {
                this.add(participant.participant.id)
            }.toList()
        }
    }
}
