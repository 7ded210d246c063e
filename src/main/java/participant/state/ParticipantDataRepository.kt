/*
 * Stores per-user name and picture in an immutable map inside a MutableStateFlow, and exposes a
 * flow that signals changes without carrying data. Writers swap in a modified copy with
 * compareAndSet while holding lock, and readers read the current map under the same lock.
 * Collectors receive Unit and then read through getDisplayName or getPicture.
 */
package participant.state

import app.storage.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class ParticipantDataRepository {
    // Emits Unit every time the participant data map changes
    class ParticipantDataFlow(
        private val upstream: MutableStateFlow<Map<String, ParticipantData>>
    ) : Flow<Unit> {
        /**
         * StateFlow skips a value equal to the previous one, so rewriting identical data yields no
         * Unit.
         */
        override suspend fun collect(
            collector: FlowCollector<Unit>
        ) {
            upstream.collect(
                ParticipantDataFlowCollector(
                    collector = collector
                )
            )
        }

        private class ParticipantDataFlowCollector(
            private val collector: FlowCollector<Unit>
        ) : FlowCollector<Map<String, ParticipantData>> {
            override suspend fun emit(value: Map<String, ParticipantData>) {
                collector.emit(Unit)
            }
        }
    }

    val lock = ReentrantLock()
    val state = MutableStateFlow<Map<String, ParticipantData>>(emptyMap())
    val flow = ParticipantDataFlow(state)

    /**
     * A missing entry, a missing name or a blank result falls back to default, then to userId. For
     * example, a blank name with a null default gives userId.
     */
    fun getDisplayName(userId: String, default: String?): String =
        lock.withLock { state.value[userId]?.name?.let { AppPreferences.read(it, true) } }
            ?.takeIf { it.isNotBlank() } ?: default ?: userId

    fun getPicture(userId: String): String? = lock.withLock { state.value[userId]?.picture }

    fun update(userId: String, name: String?, picture: String?) {
        lock.withLock {

            do {
                val oldValue = state.value
                val newValue = oldValue.toMutableMap()

                newValue[userId] = ParticipantData(
                    name = name,
                    picture = picture
                )

            } while (!state.compareAndSet(oldValue, newValue))

        }
    }
}
