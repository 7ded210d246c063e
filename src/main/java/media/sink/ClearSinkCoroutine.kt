/*
 * Detaches one listener from a participant's consumer collection; the collection is looked up
 * while holding the repository lock, and the listener is removed after the lock is released.
 */
package media.sink

import app.log.Logger2
import util.memHash
import kotlin.concurrent.withLock

class ClearSinkCoroutine(
    private val repository: VideoSinkRepositoryImpl,
    private val sink: ParticipantSinkListener,
    private val participantId: String
) {
    fun clearSink() {
        Logger2.d(
            "clear sink: ${sink.memHash} for participant: $participantId"
        )

        val consumers = repository.lock.withLock {
            repository.getConsumers(participantId)
        }
        consumers.remove(sink)
    }
}
