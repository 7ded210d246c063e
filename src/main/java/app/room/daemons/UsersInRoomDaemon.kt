/*
 * Subscribes to USERS_IN_ROOM socket events and passes each event parsed by
 * VisibilityAndListParser to the users-in-room repository.
 */
package app.room.daemons

import app.daemon.DaemonTask
import app.playback.parsers.VisibilityAndListParser
import app.predicates.UsersInRoomRepository
import app.room.UserInRoomEvent
import app.room.UsersInRoomEventType
import app.socket2.eventListener
import app.socket2.toListener
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import usecase.ClassEventsUseCase

@AssistedDaemon(DaemonTask::class)
class UsersInRoomDaemon(
    private val usersInRoomSender: ClassEventsUseCase,
    private val userEventSource: VisibilityAndListParser,
    private val usersInRoomRepositoryImpl: UsersInRoomRepository
) : DaemonTask {

    override suspend fun execute(scope: CoroutineScope) {
        // The parser's result is cast to UserInRoomEvent before update, so the listener expects
        // only that event type.
        val listener = scope.eventListener(userEventSource) { event ->
            usersInRoomRepositoryImpl.update(event as UserInRoomEvent)
        }
        // Registered without allowing a duplicate of the USERS_IN_ROOM listener.
        usersInRoomSender.publishEvents(
            listOf(UsersInRoomEventType.USERS_IN_ROOM.toListener(listener)), allowDuplicate = false)
    }
    override fun isEnabled(): Boolean = true
}
