/*
 * Keeps the room's user list in a state flow, applying partial add/remove events or full
 * replacements while holding a mutex so updates run one at a time.
 */
package app.predicates

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.log.Logger2
import app.room.UserInRoom
import app.room.UserInRoomEvent

class UsersInRoomRepository {
    private val users = MutableStateFlow<List<UserInRoom>>(emptyList())
    private val mutex = Mutex()

    val usersFlow: StateFlow<List<UserInRoom>> = users
    val state: MutableStateFlow<List<UserInRoom>> get() = users


    suspend fun clear() {
        // Taking the lock keeps a clear from interleaving with an update in progress.
        mutex.lock()
        users.emit(emptyList())
        mutex.unlock()
    }

    suspend fun dump() = mutex.withLock {
        users.value.joinToString(",") { it.userId }
    }

    suspend fun update(event: UserInRoomEvent) = mutex.withLock {
        val mutableList = users.value.toMutableList()
        // Partial events apply entries in order: added users are appended without a duplicate
        // check, and removed ones drop every entry with that userId.
        if (event.isPartial) {
            event.users.forEach { userInRoomUser ->
                if (userInRoomUser.isAdded)
                    mutableList.add(UserInRoom(userInRoomUser.userId))
                else {
                    mutableList.removeIf(EntryUserMatcher(userInRoomUser))
                }
            }
        } else {
            // A full event replaces the list with exactly the event's users.
            mutableList.clear()
            mutableList.addAll(event.users.map { UserInRoom(it.userId) })
        }
        Logger2.d { "Current UsersInRoom ${mutableList.map { it.userId }}" }
        users.emit(mutableList)
    }
}
