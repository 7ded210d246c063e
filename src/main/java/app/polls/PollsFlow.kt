/*
 * Turns each upstream Data snapshot into a map from screen to Poll model and emits it. For every
 * screen entry it takes the event's button poll and uses that poll's uid to find its results,
 * instructor answer indexes and the user's answer, then builds the Poll. The class implements Flow
 * directly, so every collector starts its own collection of upstream.
 */
package app.polls

import app.poll2.Poll
import app.poll2.Poll.PollOption
import app.poll2.Poll.PollResult
import app.presentation.SessionDataPresentationScreen as ScreenType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PollsFlow(
    private val upstream: Flow<Data>,
) : Flow<Map<ScreenType, Poll>> {
    /**
     * Emits exactly one map per upstream value, in upstream order, even when the map is empty.
     */
    override suspend fun collect(collector: FlowCollector<Map<ScreenType, Poll>>) {
        upstream.collect { data ->
            val map = mutableMapOf<ScreenType, Poll>()
            data.data.forEach { d ->
                d.value.apply {
                    // Screens whose event carries no button poll are left out of the emitted map.
                    val buttonPoll = buttonPoll ?: return@forEach
                    // Takes the result list whose key equals the poll uid; with no such entry,
                    // results is null.
                    val results = data.results.toList().firstOrNull { r ->
                        r.first == buttonPoll.uid
                    }?.second
                    // Instructor answers are option indexes that mark results as selected: [1]
                    // with two unselected results selects only the second. A uid with no entry
                    // marks none.
                    val instructorAnswers =
                        data.instructorAnswers[buttonPoll.uid] ?: emptyList()

                    // The uid, and each control's controllerType and rect, must be non-null here;
                    // otherwise the !! throws and the exception ends collection.
                    map[d.key] = Poll(
                        uid = buttonPoll.uid!!,
                        id = buttonPoll.id,
                        options = buttonPoll.controls.map {
                            PollOption(
                                type = it.controllerType!!,
                                height = it.rect!!.height,
                                width = it.rect!!.width,
                                x = it.rect!!.x,
                                y = it.rect!!.y,
                            )
                        },
                        isLocked = isPollLocked,
                        height = buttonPoll.size.height,
                        width = buttonPoll.size.width,
                        type = buttonPoll.type,
                        screen = d.key,
                        // Results are only exposed when they are shared with students
                        results = (if (isSharingResultsWithStudents) results
                        else null)
                            ?.mapIndexed { i, r ->
                                PollResult(
                                    value = r.value,
                                    selected = r.selected || instructorAnswers.contains(i),
                                    text = r.text
                                )
                            },
                        answer = data.answers.values.find { a ->
                            a.pollUid == buttonPoll.uid
                        },
                    )
                }
            }
            // A fresh map is built for each snapshot, so maps that were already emitted are never
            // mutated afterwards.
            collector.emit(map)
        }
    }
}
