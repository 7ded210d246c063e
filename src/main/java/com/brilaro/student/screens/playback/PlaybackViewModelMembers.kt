package com.brilaro.student.screens.playback

import androidx.lifecycle.LiveData
import api.rsp.HistoryPlayback
import app.members.UiParticipant
import app.playback.ui.DisableParticipantVideoCoroutine
import app.playback.ui.EnableParticipantVideoCoroutine
import app.playback.ui.PlaybackFileDownloadCoroutine
import app.playback.ui.PlaybackSelectCoroutine
import app.playback.ui.UpdateMicrophoneStateJob
import app.screen.ScreensUiData

// The names PlaybackFragment and the playback helpers (app/playback/ui) read PlaybackViewModel's
// parts by, joined to what the view model holds.

/** Whether the recording is paused (togglePause flips it). */
val PlaybackViewModel.isPaused: LiveData<Boolean?> get() = isPlaybackPaused

/** Whether this user may end the playback class: the host flag isHostUseCase publishes. */
val PlaybackViewModel.canEndClass: LiveData<Boolean> get() = isBuffering

/** The pages (screens) the playback room shows, as mapped from the screens data. */
val PlaybackViewModel.pages: LiveData<ScreensUiData> get() = meetingInfo

/** The chat's unread message count. */
val PlaybackViewModel.chatUnreadCount: LiveData<Int> get() = unreadCount

val PlaybackViewModel.endSessionUseCase get() = endPlaybackClassUseCase
val PlaybackViewModel.raiseHandRepository get() = pollAnswerUseCase
val PlaybackViewModel.mediaRepository get() = veldaTroAnswerUseCase
val PlaybackViewModel.sessionUseCase get() = streamUseCase

fun PlaybackViewModel.updateMicrophoneState(enabled: Boolean) = SetFlagLambda(this)(enabled)
fun PlaybackViewModel.updateCameraState(enabled: Boolean) = SetCameraFlagLambda(this)(enabled)
fun PlaybackViewModel.selectPlayback(playback: HistoryPlayback) = PlaybackSelectLambda(this)(playback)
fun PlaybackViewModel.onFileDownload(source: String, fileName: String) =
    PlaybackFileDownloadLambda(this)(source, fileName)
internal fun PlaybackViewModel.enableParticipantVideo(participant: UiParticipant) =
    EnableParticipantVideoLambda(this)(participant)
internal fun PlaybackViewModel.disableParticipantVideo(participant: UiParticipant) =
    DisableParticipantVideoLambda(this)(participant)

// The coroutine bodies the lambdas above launch.
internal suspend fun updateMicrophoneStateJob(viewModel: PlaybackViewModel, value: Boolean) =
    UpdateMicrophoneStateJob(viewModel, value)()
internal suspend fun updateCameraStateJob(viewModel: PlaybackViewModel, value: Boolean) =
    app.playback.ui.updateCameraStateJob(viewModel, value)
internal suspend fun playbackSelectCoroutine(viewModel: PlaybackViewModel, playback: HistoryPlayback) =
    PlaybackSelectCoroutine(viewModel, playback)()
internal fun playbackFileDownloadCoroutine(viewModel: PlaybackViewModel, source: String, fileName: String) =
    PlaybackFileDownloadCoroutine(viewModel, source, fileName)()
internal fun enableParticipantVideoCoroutine(viewModel: PlaybackViewModel, participant: UiParticipant) =
    EnableParticipantVideoCoroutine(viewModel, participant).run()
internal fun disableParticipantVideoCoroutine(viewModel: PlaybackViewModel, participant: UiParticipant) =
    DisableParticipantVideoCoroutine(viewModel, participant).run()
