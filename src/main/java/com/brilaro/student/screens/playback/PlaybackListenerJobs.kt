/*
 * Thin suspend forwarders. Each wraps the view model and its argument in a job object or an
 * extension call and runs it, so the listeners reach every job through one uniform signature. The
 * jobs start in different ways: run(), invoking the object itself, or a view model extension.
 */
package com.brilaro.student.screens.playback

import app.playback.ui.AnswerPollCoroutine
import app.playback.ui.AnswerVeldaTroCoroutine
import app.playback.ui.BlockMicCoroutine
import app.playback.ui.PlaybackRequestUnmuteCoroutine
import app.playback.ui.makeHost
import app.playback.ui.mute
import app.poll2.PollAnswer
import app.ui.animation.StudentInfo

// The jobs the playback screen's listeners (polls, quick polls, the host's seat controls) launch,
// under the names they call them by; the bodies are the app/playback/ui jobs.

internal suspend fun answerPollCoroutine(viewModel: PlaybackViewModel, input: PollAnswer) =
    AnswerPollCoroutine(viewModel, input).run()

internal suspend fun answerVeldaTroCoroutine(viewModel: PlaybackViewModel, seatId: String, text: String) =
    AnswerVeldaTroCoroutine(viewModel, seatId, text).run()

/**
 * Package-qualified because this function has the same name and parameters as its target. Written
 * unqualified, it would call itself.
 */
internal suspend fun unBlockMicJob(viewModel: PlaybackViewModel, info: StudentInfo) =
    app.playback.ui.unBlockMicJob(viewModel, info)

internal suspend fun muteAction(viewModel: PlaybackViewModel, participant: StudentInfo) = viewModel.mute(participant)

internal suspend fun blockMicCoroutine(viewModel: PlaybackViewModel, info: StudentInfo) =
    BlockMicCoroutine(viewModel, info).run()

internal suspend fun makeHostAction(viewModel: PlaybackViewModel, studentInfo: StudentInfo) =
    viewModel.makeHost(studentInfo)

/**
 * This job is started by invoking the object itself, not by run().
 */
internal suspend fun playbackRequestUnmuteCoroutine(viewModel: PlaybackViewModel, info: StudentInfo) =
    PlaybackRequestUnmuteCoroutine(viewModel, info)()
