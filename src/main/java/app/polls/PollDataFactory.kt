/*
 * Builds a Data snapshot by passing the five maps straight to the Data constructor in the same
 * order, with no copying or checking.
 */
package app.polls

import app.poll2.ButtonPollEvent
import app.poll2.Poll.PollResult
import app.poll2.PollAnswer
import app.presentation.SessionDataPresentationScreen as ScreenType

fun PollDataFactory(
    data: Map<ScreenType, ButtonPollEvent>,
    results: Map<String, List<PollResult>>,
    answers: Map<String, PollAnswer>,
    lock: Map<String, Boolean>,
    instructorAnswers: Map<String, List<Int>>,
) = Data(data, results, answers, lock, instructorAnswers)
