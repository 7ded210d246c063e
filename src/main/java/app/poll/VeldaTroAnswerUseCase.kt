/*
 * Changes the stored answer to one question, then pushes the new list over the socket as a
 * QuizAnswer message. How the list is built depends on the current poll's type and whether it
 * allows multiple choices.
 */
package app.poll

import json.JsonUtils
import app.poll2.VeldaTroType
import app.polls.VeldaTroRepository
import kotlinx.coroutines.flow.update
import kotlin.concurrent.withLock

class VeldaTroAnswerUseCase(
    private val veldaTroRepository : VeldaTroRepository
) {

    suspend fun toggleAnswer(questionId: String, answer: String) {
        val current = veldaTroRepository.current
        val answerSide = veldaTroRepository.answers
        // Reading the poll, computing and storing all happen under one lock so concurrent toggles
        // cannot lose updates; the push runs after release.
        val newAnswers = veldaTroRepository.lock.withLock {
            // With no current poll this returns from toggleAnswer itself, storing and pushing
            // nothing.
            val poll = current.value ?: return

            // Free-text answers are split on ';' and normalized; choice answers toggle or replace the stored selection
            val newValues = if (poll.type != VeldaTroType.CHOICE) {
                // Example: "red; BLUE;red" becomes [Red, Blue], keeping first-seen order.
                answer.split(";")
                    .map { it.lowercase().trim().replaceFirstChar { it.uppercase() } }
                    .toSet().toList()
            } else if (poll.multiple) {
                val availableAnswers = answerSide.value[questionId] ?: emptyList()

                // With [A, B] stored, answering B leaves [A] and answering C gives [A, B, C].
                availableAnswers.toMutableList().let { list ->
                    if (list.contains(answer)) {
                        list.remove(answer)
                    } else {
                        list.add(answer)
                    }

                    list
                }
            } else {
                val availableAnswers = (answerSide.value[questionId] ?: emptyList()).toMutableList()
                val currentAnswer = availableAnswers.firstOrNull()
                // Repeating the selected option clears it; any other answer replaces it.
                if (currentAnswer != answer) {
                    listOf(answer)
                } else {
                    emptyList()
                }
            }

            answerSide.update {
                it.toMutableMap().apply {
                    this[questionId] = newValues
                }
            }

            newValues
        }

        veldaTroRepository.api.socket.push(
            "QuizAnswer",
            JsonUtils.toJsonObject(
                QuizAnswerData(questionId, newAnswers)
            )
        )
    }
}
