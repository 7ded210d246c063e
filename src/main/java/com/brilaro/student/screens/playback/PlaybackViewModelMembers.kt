/*
 * Two layers of forwarding for PlaybackViewModel. Each extension call wraps the view model in a
 * lambda object and invokes it with the argument. The internal functions below wrap job objects
 * from app.playback.ui and start them. No function here holds state.
 */
package com.brilaro.student.screens.playback

import api.rsp.HistoryPlayback
import app.members.UiParticipant
import app.playback.ui.DisableParticipantVideoCoroutine
import app.playback.ui.EnableParticipantVideoCoroutine
import app.playback.ui.PlaybackSelectCoroutine
import app.playback.ui.UpdateMicrophoneStateJob

// The calls PlaybackFragment and the playback helpers make on PlaybackViewModel, joined to the
// lambdas and jobs that carry them out (the members they read are in PlaybackViewModel itself).

fun PlaybackViewModel.updateMicrophoneState(enabled: Boolean) = SetFlagLambda(this)(enabled)
fun PlaybackViewModel.updateCameraState(enabled: Boolean) = SetCameraFlagLambda(this)(enabled)
fun PlaybackViewModel.selectPlayback(playback: HistoryPlayback) = PlaybackSelectLambda(this)(playback)
internal fun PlaybackViewModel.enableParticipantVideo(participant: UiParticipant) =
    EnableParticipantVideoLambda(this)(participant)
internal fun PlaybackViewModel.disableParticipantVideo(participant: UiParticipant) =
    DisableParticipantVideoLambda(this)(participant)

// The coroutine bodies the lambdas above launch.
internal suspend fun updateMicrophoneStateJob(viewModel: PlaybackViewModel, value: Boolean) =
    UpdateMicrophoneStateJob(viewModel, value)()
/**
 * Package-qualified because this function has the same name and parameters as its target. Written
 * unqualified, it would call itself.
 */
internal suspend fun updateCameraStateJob(viewModel: PlaybackViewModel, value: Boolean) =
    app.playback.ui.updateCameraStateJob(viewModel, value)
internal suspend fun playbackSelectCoroutine(viewModel: PlaybackViewModel, playback: HistoryPlayback) =
    PlaybackSelectCoroutine(viewModel, playback)()
/**
 * Not suspend, so the enable and disable jobs are started through a non-suspending run().
 */
internal fun enableParticipantVideoCoroutine(viewModel: PlaybackViewModel, participant: UiParticipant) =
    EnableParticipantVideoCoroutine(viewModel, participant).run()
internal fun disableParticipantVideoCoroutine(viewModel: PlaybackViewModel, participant: UiParticipant) =
    DisableParticipantVideoCoroutine(viewModel, participant).run()

/** A page's file link was tapped: downloads source under fileName. */
fun PlaybackViewModel.onFileDownload(source: String, fileName: String) = PlaybackFileDownloadLambda(this)(source, fileName)

/** The participants' gallery was turned to another page. */
fun PlaybackViewModel.galleryPageChange(page: Int) = SetCurrentPageLambda(this)(page)

/**
 * Not suspend either: the download job object is invoked directly.
 */
internal fun playbackFileDownloadCoroutine(viewModel: PlaybackViewModel, source: String, fileName: String) =
    app.playback.ui.PlaybackFileDownloadCoroutine(viewModel, source, fileName)()

/**
 * Stores the index exactly as given, with no range check, so any Int, negative ones included, is
 * kept.
 */
internal fun setCurrentPageCoroutine(viewModel: PlaybackViewModel, index: Int) {
    viewModel.galleryPage.value = index
}
