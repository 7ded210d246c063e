/*
 * Holds table users keyed by userId and republishes them as a list in tablesState after every
 * change. Writes and dump share one mutex, so map edits and the published list stay in step.
 */
package tables.repository

import app.seating2.TableUser
import avatar.MeetingParticipantRole
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SeatingArrangementRepository {

    val tablesState = MutableStateFlow(emptyList<TableUser>())
    val tablesStateView: StateFlow<List<TableUser>> = tablesState

    private val tablesById = mutableMapOf<String, TableUser>()
    private val mutex = Mutex()

    suspend fun clear() =
        mutex.withLock {
            tablesById.clear()
            tablesState.value = emptyList()
        }

    suspend fun dump() =
        mutex.withLock {
            tablesState.value.joinToString("\n") { tu ->
                "userId=${tu.userId}\nrole=${tu.role}\nvtgDBId=${tu.vtgDBId}\nvtgId=${tu.vtgId}\n"
            }
        }

    /**
     * Reads the last published list without locking and returns null when no user matches.
     */
    fun findByUserId(userId: String) =
        tablesState.value
            .firstOrNull() { tu -> tu.userId == userId }

    suspend fun update(
        tables: List<TableUser>,
        keepExisting: Boolean
    ) =
        mutex.withLock {
            tables.forEach { tu -> tablesById[tu.userId] = tu }
            // When keepExisting is false, only users in tables remain; for example, map {a,b}
            // updated with [b,c] becomes {b,c}.
            if (!keepExisting) {
                // Drop users that are not part of the new list.
                val missing = tablesById.keys
                    .filter { key -> !tables.any { tu -> tu.userId == key } }
                missing.forEach { key -> tablesById -= key }
            }
            tablesState.value = tablesById.values.toList()
        }

    /**
     * Sets the [vtgId] and [vtgDBId] values of the table user with [userId].
     */
    suspend fun updateVtg(
        role: MeetingParticipantRole?,
        userId: String,
        vtgId: Int,
        vtgDBId: Int,
    ) =
        mutex.withLock {
            val source = tablesById[userId]
            val newTable = when (source) {
                // Only userId is kept from an existing entry. The role and both vtg values always
                // come from the arguments, and a user not yet present is added.
                null -> TableUser(role, userId, vtgDBId, vtgId)
                else -> TableUser(role, source.userId, vtgDBId, vtgId)
            }
            tablesById[userId] = newTable
            tablesState.value = tablesById.values.toList()
        }
}
