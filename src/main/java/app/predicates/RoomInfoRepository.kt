/*
 * Holds the latest room info strings in a state flow for collectors; each update logs the joined
 * list and replaces the whole value.
 */
package app.predicates

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.log.Logger2

class RoomInfoRepository {
    private val roomInfo = MutableStateFlow<List<String>>(emptyList())

    val roomInfoFlow: StateFlow<List<String>> = roomInfo

    fun updateRoomInfo(info: List<String>) {
        Logger2.d {
            "updated room info ${info.joinToString(",")}"
        }
        // Re-reads and retries whenever another writer changed the value first.
        while (true) {
            val infoRef = roomInfo.value
            if (roomInfo.compareAndSet(infoRef, info)) break
        }
    }
}
