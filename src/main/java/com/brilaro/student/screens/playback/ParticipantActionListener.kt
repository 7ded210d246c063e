/*
 * Routes five seat actions on a participant to matching coroutines launched in the playback view
 * model's scope. Each callback returns at once, and its work runs later on that scope, so it is
 * cancelled when the view model is cleared. The view model is read from the fragment on every call
 * rather than captured, so the fragment must hold its view model by the time an action arrives.
 */
package com.brilaro.student.screens.playback

import androidx.lifecycle.viewModelScope
import app.ui.animation.SeatActionListener
import app.ui.animation.StudentInfo
import kotlinx.coroutines.launch

class ParticipantActionListener(
    private val fragment: PlaybackFragment,
) : SeatActionListener {

    /**
     * The scope and the argument come from the same view model, so each job and the state it
     * changes share one lifetime.
     */
    override fun onUnblockMic(participant: StudentInfo) {
        fragment.playbackViewModel.viewModelScope.launch {
            unBlockMicJob(
                viewModel = fragment.playbackViewModel,
                info = participant,
            )
        }
    }

    override fun onMute(participant: StudentInfo) {
        fragment.playbackViewModel.viewModelScope.launch {
            muteAction(
                viewModel = fragment.playbackViewModel,
                participant = participant,
            )
        }
    }

    override fun onBlockMic(participant: StudentInfo) {
        fragment.playbackViewModel.viewModelScope.launch {
            blockMicCoroutine(
                viewModel = fragment.playbackViewModel,
                info = participant,
            )
        }
    }

    override fun onMakeHost(participant: StudentInfo) {
        fragment.playbackViewModel.viewModelScope.launch {
            makeHostAction(
                viewModel = fragment.playbackViewModel,
                studentInfo = participant,
            )
        }
    }

    override fun onRequestUnmute(participant: StudentInfo) {
        fragment.playbackViewModel.viewModelScope.launch {
            playbackRequestUnmuteCoroutine(
                viewModel = fragment.playbackViewModel,
                info = participant,
            )
        }
    }

}
