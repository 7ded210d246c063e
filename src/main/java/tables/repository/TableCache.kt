/*
 * Caches meeting tables by vtgId and broadcasts a copy of the whole list on each replacement. Map
 * access is synchronized on the instance. eventsView replays the latest list to new collectors and
 * drops the oldest list when full.
 */
package tables.repository

import api.rsp.Vtg
import app.log.Logger2
import app.seating2.MeetingTable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class TableCache {

    private val cache = hashMapOf<Int, MeetingTable>()
    private val events = MutableSharedFlow<List<MeetingTable>>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val eventsView: SharedFlow<List<MeetingTable>> = events

    fun getTable(vtgId: Int) =
        synchronized(this) {
            // A lookup that throws is logged and returns null, the same as a missing vtgId.
            try {
                cache[vtgId]
            } catch (e: Exception) {
                Logger2.e(e)
                null
            }
        }

    suspend fun replaceTables(tables: List<Vtg>) {
        // With duplicate vtgIds, associateBy keeps the last entry for each key.
        val newTables = tables.associateBy(
            { table -> table.vtgId },
            { table -> MeetingTable(table.vtgDBId, table.vtgId, table.vtgName) }
        )
        synchronized(this) {
            cache.clear()
            cache.putAll(newTables)
        }

        events.emit(
            cache.values.map { table -> MeetingTable(table.vtgDBId, table.vtgId, table.vtgName) }
        )
    }
}
