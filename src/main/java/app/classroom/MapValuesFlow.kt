/*
 * Collector of maps that forwards only each emitted map's values to the wrapped collector.
 */
package app.classroom

import kotlinx.coroutines.flow.FlowCollector

class MapValuesFlow<T>(private val upstream: FlowCollector<Collection<T>>) :
    FlowCollector<Map<*, T>> {
    override suspend fun emit(value: Map<*, T>) {
        upstream.emit(value.values)
    }
}
