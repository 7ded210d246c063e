/*
 * Casts each value to a captions entity and emits its emittingText upstream, or an empty string
 * for null.
 */
package app.captions

import app.captions3.RoomCaptionsEntity
import kotlinx.coroutines.flow.FlowCollector

class CaptionsCollector<T>(
    val upstream: FlowCollector<String>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as RoomCaptionsEntity?
        upstream.emit(value?.emittingText ?: "")
    }
}
