/*
 * Operator and alias extensions that let PlaybackViewModel call its use cases like functions and
 * read repository members under shorter names. Each one is a single forwarding call with no logic
 * of its own.
 */
package com.brilaro.student.screens.playback

import api.rsp.HistoryPlayback
import app.chat4.ChatRepository
import app.participants2.CurrentUserSettingsUseCase
import app.playback.OpenPlaybackRecordingUseCase
import app.playback.PlaybackHistoryUseCase
import session.connect.CurrentMeetingRepository

// The calls PlaybackViewModel makes on its sources, under the names it makes them by.

internal suspend operator fun PlaybackHistoryUseCase.invoke() = loadHistory()

internal suspend operator fun OpenPlaybackRecordingUseCase.invoke() = load()

internal operator fun CurrentUserSettingsUseCase.invoke() = listen()

/**
 * Exposes recordingId under the name id, for code that keys playbacks by id.
 */
internal val HistoryPlayback.id: Int get() = recordingId

/** The class socket's connection state. */
internal val CurrentMeetingRepository.connectionState get() = currentMeetingRepository.connectionState

/** The room's chat is keyed by its room id (the JoinChat request carries it). */
internal fun CurrentMeetingRepository.getChatId() = getMeetingId()

internal suspend fun ChatRepository.joinChat(roomId: String) = load(roomId)

internal suspend operator fun conference.usecases.StopMeetingUseCase.invoke() = leave()
