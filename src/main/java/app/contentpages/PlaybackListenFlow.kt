/*
 * Sends a single null value to the given collector when run.
 */
package app.contentpages

import kotlinx.coroutines.flow.FlowCollector

class PlaybackListenFlow(
    private val collector: FlowCollector<Any?>
) {
    suspend fun run() {
        collector.emit(null)
    }
}
