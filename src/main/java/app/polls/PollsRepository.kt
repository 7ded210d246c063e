/*
 * Keeps poll state in separate StateFlows and sends the local user's answers to the server. answer
 * records the answer locally first, then emits a JSON message to the current room. clear resets
 * screens, locks and answers.
 */
package app.polls

import json.JsonUtils.toJson
import platform.PlatformInfo
import app.poll.ChatParticipantsUseCase
import app.poll.PollAnswerMessage as UpdateScreensCoroutine
import app.poll2.ButtonPollEvent
import app.poll2.Poll.PollResult
import app.poll2.PollAnswer
import app.presentation.SessionDataPresentationScreen as ScreenType
import kotlinx.coroutines.flow.MutableStateFlow
import session.connect.CurrentMeetingRepository

class PollsRepository(
    private val api: ChatParticipantsUseCase,
    private val session: PlatformInfo,
    private val config: CurrentMeetingRepository,
) {
    /**
     * Every map is replaced rather than mutated, so each change arrives as a new value that
     * StateFlow emits.
     */
    val results = MutableStateFlow(mapOf<String, List<PollResult>>())
    val answers = MutableStateFlow(mapOf<String, PollAnswer>())
    val instructorAnswers = MutableStateFlow(mapOf<String, List<Int>>())
    val lock = MutableStateFlow(mapOf<String, Boolean>())
    val data = MutableStateFlow<Map<ScreenType, ButtonPollEvent>>(mapOf())

    suspend fun answer(answer: PollAnswer) {
        // The copy matters: reassigning the same mutated instance compares equal, and StateFlow
        // would not emit it. A later answer for the same poll uid overwrites the earlier one.
        val map = answers.value.toMutableMap()
        map[answer.pollUid] = answer
        answers.value = map
        api.serverConnection.emit(
            config.roomId(),
            toJson(
                UpdateScreensCoroutine(
                    answer.answers,
                    config.isPlaybackActive(),
                    answer.type,
                    answer.pollUid,
                    answer.pollId,
                    session.userId(),
                )
            ), true
        )
    }

    /**
     * results and instructorAnswers keep their values.
     */
    suspend fun clear() {
        data.value = mapOf()
        lock.value = mapOf()
        answers.value = mapOf()
    }
}
