/*
 * Tracks, for each participant id, one Media source and a set of ParticipantSinkListener
 * consumers, and publishes which participants have available media. bindConsumer stores a
 * participant's Media and attaches a ParticipantVideoSink that shares that participant's consumer
 * set, while setPeerSettings and updateSettings add and remove consumers on the coroutine scope.
 * One fair lock guards both maps. stop and pause pass handleRequest and handleEvent to every
 * consumer, and start clears all state.
 */
package media.sink

import app.log.identityString
import app.log.Logger2
import app.media2.RoomMediaController
import app.ui.animation.SizedLayoutView
import com.shazzle.codegen.daggermodules.AssistedRepository
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@AssistedRepository(clz = RoomMediaController::class)
class SinkRepositoryImpl(
    val zendaNexContext: CoroutineContext
) : RoomMediaController {
    /**
     * Maps participant id to the isAvailable result from its latest bindConsumer; start empties
     * it.
     */
    private val stateFlow = MutableStateFlow<Map<String, Boolean>>(mapOf())
    private val _state = ParticipantFlow(stateFlow)
    override val state: ParticipantFlow get() = _state

    private val scope = CoroutineScope(zendaNexContext)
    /**
     * The sets are CopyOnWriteArraySet because setPeerSettings adds to them after releasing the
     * lock.
     */
    private val consumeSinks = mutableMapOf<String, MutableSet<ParticipantSinkListener>>()
    private val mediaSinks = mutableMapOf<String, Media>()
    /**
     * Fair, so waiting threads get the lock in arrival order.
     */
    internal val lock = ReentrantLock(true)


    override fun start() {
        lock.withLock {
            // clearSinks runs on every Media before the consumer sets and maps are emptied.
            mediaSinks.values.forEach {
                it.clearSinks()
            }
            consumeSinks.values.forEach {
                it.clear()
            }
            consumeSinks.clear()
            mediaSinks.clear()
            // Collectors of state then receive an empty list.
            stateFlow.update {
                mapOf()
            }
        }
    }

    // Emits the ids of the participants whose media is currently available.
    class ParticipantFlow(
        private val source: Flow<Map<String, Boolean>>
    ) : Flow<List<String>> {
        override suspend fun collect(collector: FlowCollector<List<String>>) {
            val mapper = ParticipantMapper<Map<String, Boolean>>(collector)
            source.collect(mapper)
        }

        class ParticipantMapper<T>(
            private val collector: FlowCollector<List<String>>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // The cast holds because collect always builds the mapper over a Map<String,
                // Boolean> source. For example, {a=true, b=false, c=true} emits [a, c].
                val map = value as Map<String, Boolean>
                val participants = map.entries.filter {
                    it.value
                }.map {
                    it.key
                }.toList()
                collector.emit(participants)
            }
        }
    }

    override fun stop() {
        // Launched on zendaNexContext, so the lock is taken off the caller's thread and this
        // returns before listeners run.
        scope.launch {
            lock.withLock {
                consumeSinks.values.forEach {
                    it.forEach { listener ->
                        listener.handleRequest()
                    }
                }
            }
        }
    }

    override fun setPeerSettings(participant: String, sink: SizedLayoutView) {
        scope.launch {
            Logger2.d {
                "register sink: ${sink.identityString()} for participant: $participant"
            }
            // getOrPut on the plain map must run under the lock, but the returned set is shared,
            // so the add can happen outside it.
            val register = lock.withLock {
                getConsumers(participant)
            }
            register.add(sink)
        }
    }

    override fun bindConsumer(participant: String, sink: Media) {
        lock.withLock {
            val current = mediaSinks[participant]
            Logger2.d {
                "register media: ${sink.identityString()} for participant: $participant exists: ${current?.identityString()}"
            }
            // A rebind for the same participant calls clearSinks on the old Media before the new
            // one replaces it.
            current?.apply {
                clearSinks()
            }
            val register = getConsumers(participant)
            // The sink gets the same set object that setPeerSettings and updateSettings mutate, so
            // later consumer changes reach it without a rebind.
            sink.addSink(ParticipantVideoSink(participant, register))
            mediaSinks[participant] = sink
        }
        // isAvailable is read only at bind time, so state changes only when bindConsumer runs
        // again.
        stateFlow.update { flows ->
            flows.toMutableMap().apply {
                put(participant, sink.isAvailable())
            }
        }
    }

    /**
     * Despite the name, this returns a multi-line text dump of the participant's Media and
     * consumers. If neither is registered, only the two headings appear.
     */
    override fun getConsumerId(userId: String): String {
        return buildString {
            lock.withLock {
                append("Media Sinks:\n")
                mediaSinks[userId]?.apply {
                    append("${identityString()}\n")
                    append("${describe()}\n")
                }
                append("Consume Sinks:\n")
                consumeSinks[userId]?.forEach {
                    append("${it.identityString()}\n")
                    append("${it.name()}\n")
                }
            }
        }
    }

    override fun updateSettings(participant: String, sink: SizedLayoutView) {
        scope.launch {
            lock.withLock {
                // An emptied set stays in the map and is reused by later registrations.
                consumeSinks[participant]?.remove(sink)
            }
        }
    }

    /**
     * Callers must hold lock, since the map itself is not thread-safe.
     */
    internal fun getConsumers(participant: String): MutableSet<ParticipantSinkListener> {
        return consumeSinks.getOrPut(participant) {
            CopyOnWriteArraySet()
        }
    }

    /**
     * Runs on the scope, like stop, so the caller returns before any handleEvent call.
     */
    override fun pause() {
        scope.launch {
            lock.withLock {
                consumeSinks.values.forEach {
                    it.forEach { listener ->
                        listener.handleEvent()
                    }
                }
            }
        }
    }
}
