/*
 * Listens for instructor-joined events and stores, keyed by the sender's user name, the event's
 * instructorVtgId when the instructor has joined, or an empty string otherwise. execute builds the
 * listener in the caller's scope and registers it with the dispatcher under one event type, so the
 * store is written only as events arrive.
 */
package app.tables

import app.daemon.DaemonTask
import app.fennerex.GsonBodyParser
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import socket.eventListener
import socket.to
import tables.repository.KeyValueStore
import tables.usecases.InstructorJoinedBreakoutType
import usecase.ClassEventsUseCase

@AssistedDaemon(DaemonTask::class)
class InstructorJoinedDaemon(
    private val dispatcher: ClassEventsUseCase,
    private val instructorJoinedSource: GsonBodyParser,
    private val instructorAtTableRepositoryImpl: KeyValueStore,
) : DaemonTask {
    override fun isEnabled(): Boolean {
        return true
    }

    override suspend fun execute(scope: CoroutineScope) {
        val instructorJoinedListener = scope.eventListener(instructorJoinedSource) { instructor ->
            instructor?.let {
                if (it.isInstructorJoined) {
                    instructorAtTableRepositoryImpl.put(it.senderUserName, it.instructorVtgId)
                } else {
                    instructorAtTableRepositoryImpl.put(it.senderUserName, "")
                }
            }
        }
        dispatcher.publishEvents(
            listOf(
                InstructorJoinedBreakoutType.INSTRUCTOR_JOINED_BREAKOUT to instructorJoinedListener,
            ),
            false,
            )
    }

}
