/*
 * Turns each stored chroma-key settings value from the upstream flow into a ChromaKeyConfig
 * stamped with the repository's stored modification time. Collecting wraps the downstream
 * collector in ChromaKeyConfigCollector, so each upstream emission causes one time read and then
 * one downstream emit. A null stored value becomes an all-disabled config that still carries that
 * timestamp.
 */
package app.chromakey

import api.rsp.ChromaKeyConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reactive flow emitting [ChromaKeyConfig] from stored config and timestamp.
 *
 * A missing stored config is emitted as a config with everything disabled.
 */
class ChromaKeyConfigFlow(
    val upstream: Flow<ChromaKeyConfigStore?>,
    val repository: ChromakeyConfigRepository,
) : Flow<ChromaKeyConfig> {

    override suspend fun collect(collector: FlowCollector<ChromaKeyConfig>) {
        upstream.collect(ChromaKeyConfigCollector(collector, repository))
    }

    class ChromaKeyConfigCollector(
        val downstream: FlowCollector<ChromaKeyConfig>,
        val repository: ChromakeyConfigRepository,
    ) : FlowCollector<ChromaKeyConfigStore?> {

        override suspend fun emit(value: ChromaKeyConfigStore?) {
            // The time is read on each emission rather than once at collection start, but only
            // upstream emissions trigger this, so saving a new time alone emits nothing.
            val time = repository.configTime.get()
            val config = if (value != null) {
                ChromaKeyConfig(
                    enabled              = value.enabled,
                    allowBlur            = value.allowBlur,
                    allowColor           = value.allowColor,
                    allowUpload          = value.allowUpload,
                    allowBuiltin         = value.allowBuiltin,
                    modifiedTime         = time,
                )
            } else {
                // Null means no settings are stored: enabled and every allow flag are false, while
                // modifiedTime is still the stored time.
                ChromaKeyConfig(
                    enabled              = false,
                    allowBlur            = false,
                    allowColor           = false,
                    allowUpload          = false,
                    allowBuiltin         = false,
                    modifiedTime         = time,
                )
            }
            downstream.emit(config)
        }
    }
}
