/*
 * Cold flow of caption text. Each collection subscribes to the source again and wraps the
 * downstream collector.
 */
package app.captions

import app.captions3.RoomCaptionsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps the room's captions to their text through CaptionsCollector. */
class CaptionTextFlow(private val source: Flow<RoomCaptionsEntity?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // CaptionsCollector decides what each RoomCaptionsEntity, including a null one, emits.
        source.collect(CaptionsCollector(collector))
    }
}
