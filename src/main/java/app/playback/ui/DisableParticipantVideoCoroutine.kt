/*
 * Drops a participant's id from the audio-mode enabled list and assigns a fresh list, so
 * duplicates collapse and an absent id leaves the contents unchanged.
 */
package app.playback.ui

import com.brilaro.student.screens.playback.PlaybackViewModel
import app.members.UiParticipant

class DisableParticipantVideoCoroutine(private val model: PlaybackViewModel, private val participant: UiParticipant) {
    fun run() {
        // remove the participant's id from the enabled set
        model.audioModeEnabledRepository.enabled.apply {
            this.value = this.value.toMutableSet().apply {
                this.remove(participant.participant.id)
            }.toList()
        }
    }
}
