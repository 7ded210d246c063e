/*
 * Turns each RaisedInRoom snapshot into a map of raise times kept only for users currently in the
 * room. Collecting this flow subscribes a wrapping collector to the source, so the filtering runs
 * once per upstream emission.
 */
package welvimex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RaisedUsersOrderFlow(private val source: Flow<RaisedInRoom>) : Flow<Map<String, Long>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Long>>) {
        source.collect(RaisedOrderCollector(collector))
    }

    class RaisedOrderCollector(private val collector: FlowCollector<Map<String, Long>>) :
        FlowCollector<RaisedInRoom> {
        override suspend fun emit(value: RaisedInRoom) {
            // mutableMapOf keeps insertion order, so surviving users stay in the raised map's
            // iteration order, which later becomes list order.
            val results: MutableMap<String, Long> = mutableMapOf()
            value.raised.forEach { (user, raisedTime) ->
                value.inRoom.forEach { inRoom ->
                    if (inRoom.userId == user)
                        results[user] = raisedTime

                }
            }
            collector.emit(results)
        }
    }
}
