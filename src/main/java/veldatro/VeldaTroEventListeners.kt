/*
 * Lets the quiz daemon build listeners in two steps. CoroutineScope.toListener pairs a parser with
 * a suspending action by forwarding to the imported eventListener, since none of the local
 * eventListener overloads takes a parser. Each eventListener(companion, listener) then binds that
 * listener to the one event constant the companion holds, so a caller writes
 * eventListener(QuizzesModeOnEvent, listener). The name property gives the value of
 * QUIZZES_MODE_ON.
 */
package veldatro

import app.poll.QuizAnswersSummaryEvent
import app.poll.QuizLockResultsEvent
import app.poll.QuizRightAnswersEvent
import app.poll.QuizShareResultsClearEvent
import app.poll.QuizShareResultsEvent
import app.poll.QuizzesModeOffEvent
import app.poll.QuizzesModeOnEvent
import app.socket2.SocketEventListener
import app.socket2.SocketEventParser
import app.socket2.SuspendEmitterListener
import app.socket2.eventListener
import app.socket2.toListener
import kotlinx.coroutines.CoroutineScope

// The quiz daemon names its calls the other way round: toListener(parser, action) makes the
// listener, eventListener(event, listener) binds it to the event named by its class.
fun <T> CoroutineScope.toListener(parser: SocketEventParser<T>, action: suspend (T) -> Unit): SuspendEmitterListener =
    eventListener(parser, action)

/**
 * The companion argument only reaches its constant; overload resolution picks the function by the
 * companion's type, so each event class maps to exactly one of these functions.
 */
fun eventListener(e: QuizzesModeOnEvent.Companion, l: SuspendEmitterListener): SocketEventListener = e.QUIZZES_MODE_ON.toListener(l)
fun eventListener(e: QuizzesModeOffEvent.Companion, l: SuspendEmitterListener): SocketEventListener = e.QUIZZES_MODE_OFF.toListener(l)
fun eventListener(e: QuizLockResultsEvent.Companion, l: SuspendEmitterListener): SocketEventListener = e.QuizLockResultsFromServer.toListener(l)
fun eventListener(e: QuizShareResultsEvent.Companion, l: SuspendEmitterListener): SocketEventListener = e.QuizShareResultsFromServer.toListener(l)
fun eventListener(e: QuizAnswersSummaryEvent.Companion, l: SuspendEmitterListener): SocketEventListener = e.QuizAnswersSummaryFromServer.toListener(l)
fun eventListener(e: QuizRightAnswersEvent.Companion, l: SuspendEmitterListener): SocketEventListener = e.QuizRightAnswersFromServer.toListener(l)
fun eventListener(e: QuizShareResultsClearEvent.Companion, l: SuspendEmitterListener): SocketEventListener = e.QuizShareResultsClearFromServer.toListener(l)

/** The initial-data key of the quiz start event. */
val QuizzesModeOnEvent.Companion.name: String get() = QUIZZES_MODE_ON.value
