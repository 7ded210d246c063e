/*
 * Adapts a participant callback into a coroutine launched in the view model's scope that runs the
 * enable-video step. The call returns at once, and the work is cancelled if the view model is
 * cleared.
 */
package com.brilaro.student.screens.playback

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.members.UiParticipant

class EnableParticipantVideoLambda(
    private val viewModel: PlaybackViewModel,
) : (UiParticipant) -> Unit {

    override fun invoke(participant: UiParticipant) {
        viewModel.viewModelScope.launch {
            enableParticipantVideoCoroutine(
                viewModel = viewModel,
                participant = participant,
            )
        }
    }

}
