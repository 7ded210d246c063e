/*
 * Adapts a flow-preferences Preference that stores type T into a PrefValue of type K, running
 * serialize on writes and deserialize on reads and on every observed emission.
 */
package app.storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.fredporciuncula.flow.preferences.Preference

class FlowPref<T, K>(
    private val source: Preference<T>,
    private val serialize: (K) -> T,
    private val deserialize: (T) -> K,
    private val onSet: suspend (K) -> Unit = {}
) : PrefValue<K> {
    override fun isAvailable(): Boolean = source.isSet()
    override fun get(): K = deserialize(source.get())
    // Unlike setAndCommit, this does not run onSet.
    override fun set(value: K) {
        source.set(serialize(value))
    }

    override suspend fun reset() {
        source.deleteAndCommit()
    }

    // onSet runs first, so it sees the new value while storage still holds the old one. If it
    // throws, nothing is written.
    override suspend fun setAndCommit(newValue: K) {
        onSet(newValue)
        source.setAndCommit(serialize(newValue))
    }

    override fun observe(): Flow<K> = source.asFlow().map { deserialize(it) }
}
