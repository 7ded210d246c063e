/*
 * Holds one snapshot of poll state: button-poll events per screen, plus results, answers, lock
 * flags and instructor answer indexes in string-keyed maps.
 */
package app.polls

import app.poll2.ButtonPollEvent
import app.poll2.Poll.PollResult
import app.poll2.PollAnswer
import app.presentation.SessionDataPresentationScreen as ScreenType

data class Data(
    val data: Map<ScreenType, ButtonPollEvent>,
    val results: Map<String, List<PollResult>>,
    val answers: Map<String, PollAnswer>,
    val lock: Map<String, Boolean>,
    val instructorAnswers: Map<String, List<Int>>,
)
