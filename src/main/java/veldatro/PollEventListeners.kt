/*
 * Gives each poll event's companion a toListener, so a daemon can write
 * StopPollEvent.toListener(listener). Each one forwards to the imported app.socket2 toListener on
 * the single event constant that companion holds, which binds the listener to that event. The
 * answers property keeps the non-null entries of pollResults in their order, so [1, null, 3] gives
 * [1, 3].
 */
package veldatro

import app.poll.AskButtonPollEvent
import app.poll.LockPollEvent
import app.poll.MarkPollAnswersEvent
import app.poll.PollResultsForStudentsEvent
import app.poll.ShowPollResultsEvent
import app.poll.StopPollEvent
import app.socket2.SocketEventListener
import app.socket2.SuspendEmitterListener
import app.socket2.toListener
import app.poll2.PollAnswersEvent

// The poll events are named by their class in the daemons: each stands for its one instance.
fun AskButtonPollEvent.Companion.toListener(l: SuspendEmitterListener): SocketEventListener = ASK_BUTTON_POLL.toListener(l)
fun StopPollEvent.Companion.toListener(l: SuspendEmitterListener): SocketEventListener = STOP_POLL.toListener(l)
fun app.poll.PollResultsEvent.Companion.toListener(l: SuspendEmitterListener): SocketEventListener = POLL_RESULTS.toListener(l)
fun LockPollEvent.Companion.toListener(l: SuspendEmitterListener): SocketEventListener = LOCK_POLL.toListener(l)
fun PollResultsForStudentsEvent.Companion.toListener(l: SuspendEmitterListener): SocketEventListener = POLL_RESULTS_FOR_STUDENTS.toListener(l)
fun MarkPollAnswersEvent.Companion.toListener(l: SuspendEmitterListener): SocketEventListener = MARK_POLL_ANSWERS.toListener(l)

/** The option indexes the instructor marked (MARK_POLL_ANSWERS' "answers"). */
val PollAnswersEvent.answers: List<Int> get() = pollResults.filterNotNull()
