/*
 * Maps a flow of stored url strings to UrlSettings values. Each downstream collector is wrapped so
 * every string is converted as it is emitted, and a null passes through as null.
 */
package session.connect

import app.playback2.UrlSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserSettingsUrlFlow(private val upstream: Flow<String?>) : Flow<UrlSettings?> {
    override suspend fun collect(collector: FlowCollector<UrlSettings?>) =
        upstream.collect(MappedUrlCollector(collector))

    class MappedUrlCollector(private val downstream: FlowCollector<UrlSettings?>) :
        FlowCollector<String?> {
        override suspend fun emit(value: String?) = downstream.emit(
            value?.let { u -> UrlSettings(u) },
        )
    }
}
