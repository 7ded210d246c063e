/*
 * Keeps an insertion-ordered string map and publishes a new copy to entriesState only when a put
 * actually changes its contents.
 */
package tables.repository

import kotlinx.coroutines.flow.MutableStateFlow

class KeyValueStore {

    var entries = LinkedHashMap<String, String>()
    val entriesState = MutableStateFlow(entries)

    fun put(
        key: String,
        value: String,
    ) {
        val newMap = LinkedHashMap(entries)
        newMap += key to value
        if (entries != newMap) {
            entries = newMap
            entriesState.value = newMap
        }
    }
}
